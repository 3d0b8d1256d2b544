package unnamed;

/** An iterator that walks another and removes nothing (IteratorUtils.wrapIterator). */
class SingletonIterator extends BaseIterator {
    final ResettableIterator iterator;

    SingletonIterator(ResettableIterator iterator) {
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
}
