/*
 * A one-way iterator over a range of an array of iterators.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Walks the iterators of an array range one after the other. */
class ChainedArrayIterator extends BaseIterator {
    final ResettableIterator[] iterators;
    int offset;
    int length;

    ChainedArrayIterator(ResettableIterator[] iterators, int offset, int length) {
        ArrayUtils.checkRange(iterators, offset, length);
        this.iterators = iterators;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public boolean hasNext() {
        // Skipping moves offset and length past exhausted iterators for good, so each is polled
        // until empty and never revisited. An empty range gives false.
        for (; this.length > 0; this.offset++, this.length--) {
            if (this.iterators[this.offset].hasNext()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        // hasNext has already moved offset to an iterator with an element left.
        return this.iterators[this.offset].next();
    }
}
