/*
 * Passes every call straight to the wrapped list iterator, so cursor position, index values and
 * which changes are allowed all follow that iterator.
 */
package unnamed;

import java.util.ListIterator;

/** A plain list iterator as a list iterator of the collections library. */
class ListIteratorAdapter extends BaseListIterator {
    final ListIterator iterator;

    ListIteratorAdapter(ListIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }

    @Override
    public Object previous() {
        return this.iterator.previous();
    }

    @Override
    public int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public void set(Object element) {
        // Like remove, this is only valid after next or previous. The wrapped iterator enforces
        // that rule and throws from there.
        this.iterator.set(element);
    }

    @Override
    public void add(Object element) {
        // After an add, nextIndex here rises by one, because the wrapped iterator's cursor moves
        // past the inserted element.
        this.iterator.add(element);
    }

    @Override
    public void remove() {
        this.iterator.remove();
    }
}
