package unnamed;

import java.util.NoSuchElementException;

/**
 * A list iterator over an array backed list.
 */
class ArrayBackedListIterator extends BaseListIterator {
    /**
     * The list.
     */
    final ListBuilder list;
    /**
     * The index from which the last element returned from.
     */
    int lastReturned;
    /**
     * The index the iterator started at.
     */
    final int origin;
    /**
     * The current position.
     */
    int cursor;

    /**
     * Creates a new array backed list iterator.
     * 
     * @param list
     *            The list
     * @param startAt
     *            The first index to access from the iterator
     */
    ArrayBackedListIterator(ListBuilder list, int startAt) {
        this.list = list;
        this.cursor = this.origin = startAt;
        this.lastReturned = -1;
    }

    @Override
    public boolean hasNext() {
        return cursor < list.size;
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        Object[] elements = list.elements;
        int cursor = this.cursor++;
        return elements[lastReturned = cursor];
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }

        Object[] elements = list.elements;
        return elements[cursor = lastReturned = cursor - 1];
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }

    @Override
    public void add(Object o) {
        list.add(cursor++, o);
        lastReturned = -1;
    }

    @Override
    public void set(Object o) {
        if (lastReturned == -1) {
            throw new IllegalStateException();
        }

        list.set(lastReturned, o);
    }

    @Override
    public void remove() {
        if (lastReturned == -1) {
            throw new IllegalStateException();
        }

        list.remove(lastReturned);
        if (lastReturned < cursor) {
            cursor--;
        }
        lastReturned = -1;
    }
}
