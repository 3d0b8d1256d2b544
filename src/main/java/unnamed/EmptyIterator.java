/*
 * A list iterator over no elements. Both directions report nothing left and throw
 * NoSuchElementException. Its position sits at the start, so nextIndex is 0 and previousIndex is
 * -1.
 */
package unnamed;

import java.util.NoSuchElementException;

/** The list iterator over nothing. */
public class EmptyIterator extends BaseListIterator {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }
}
