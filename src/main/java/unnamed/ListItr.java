package unnamed;

import java.util.NoSuchElementException;

class ListItr extends BaseListIterator {

    /**
     * Index returned by {@link #nextIndex}.
     */
    int cursor;

    /**
     * Index of the last returned element, or -1 if {@link #next} or {@link
     * #previous} has not been called or after a call to {@link #add} or
     * {@link #remove}.
     */
    int lastReturned;

    /**
     * Index the iterator was created at.
     */
    final int initialIndex;

    final ObjectList2 list;

    ListItr(ObjectList2 list, int index) {
        this.list = list;
        this.initialIndex = index;
        cursor = index;
        lastReturned = -1;
    }

    @Override
    public boolean hasNext() {
        return cursor < list.size();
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
        ObjectList2 list = this.list;
        int i = cursor++;
        lastReturned = i;
        return list.get(i);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        ObjectList2 list = this.list;
        int i = --cursor;
        lastReturned = i;
        return list.get(i);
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
    public void add(Object object) {
        list.add(cursor++, object);
        lastReturned = -1;
    }

    @Override
    public void set(Object object) {
        if (lastReturned == -1) {
            throw new IllegalStateException();
        }
        list.set(lastReturned, object);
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
