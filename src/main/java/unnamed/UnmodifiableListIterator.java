package unnamed;

/** A list iterator that walks another and does not change its list. */
class UnmodifiableListIterator extends ListIteratorAdapter {
    UnmodifiableListIterator(ListIteratorView iterator) {
        super(iterator);
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
