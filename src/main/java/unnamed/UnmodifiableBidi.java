/*
 * Forwards hasNext, next, hasPrevious and previous straight to the wrapped bidirectional iterator.
 * Anything else it does, such as remove, comes from AbstractSkippingIterator, since this class
 * overrides nothing more.
 */
package unnamed;

/** An iterator that walks another both ways and removes nothing. */
class UnmodifiableBidi extends AbstractSkippingIterator {
    final BidirectionalIterator iterator;

    UnmodifiableBidi(BidirectionalIterator iterator) {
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
    public boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return this.iterator.previous();
    }
}
