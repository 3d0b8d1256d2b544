package unnamed;

/** The base of the collections library's list iterators; changing the list is not supported unless a subclass does it. */
public abstract class BaseListIterator extends AbstractSkippingIterator implements ListIteratorView {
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

    /** Steps forward up to count elements and returns how many were actually skipped. */
    public int skipAhead(int count) {
        int remaining = count;
        while (remaining-- != 0 && this.hasNext()) {
            this.next();
        }
        return count - remaining - 1;
    }

    /** Steps back up to count elements and returns how many were actually skipped. */
    public int skipBack(int count) {
        return this.back(count);
    }
}
