package unnamed;

import java.util.Iterator;

/** A plain iterator as an iterator of the collections library. */
class IteratorAdapter extends BaseIterator {
    final Iterator iterator;

    IteratorAdapter(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }

    @Override
    public void remove() {
        this.iterator.remove();
    }
}
