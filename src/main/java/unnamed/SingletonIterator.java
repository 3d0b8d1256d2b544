package unnamed;

/** An iterator that walks another and removes nothing (IteratorUtils.wrapIterator). */
class SingletonIterator extends IteratorAdapter {
    SingletonIterator(ResettableIterator iterator) {
        super(iterator);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
