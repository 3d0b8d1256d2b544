/*
 * Keeps list elements in an array with a separate count, so slots at or past size are spare
 * capacity. Reads and writes check indices against size rather than the array length. add grows
 * the array through ArrayUtils.resize and shifts later elements right, and remove shifts them
 * left. finish trims the spare slots away.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Objects;

/** The collections library's array list: its elements in an array, and how many there are. */
public class ListBuilder extends AbstractList implements ObjectList {
    Object[] elements = new Object[16];
    int size;

    @Override
    public Object get(int index) {
        return this.elements[Objects.checkIndex(index, this.size)];
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void add(int index, Object element) {
        Objects.checkIndex(index, this.size + 1);
        this.elements = ArrayUtils.resize(this.elements, this.size + 1);
        // Moves the elements from index onward one slot right, then counts the new one; adding at
        // 2 with size 5 moves three elements.
        System.arraycopy(this.elements, index, this.elements, index + 1, this.size++ - index);
        this.elements[index] = element;
    }

    @Override
    public Object set(int index, Object element) {
        Object old = this.get(index);
        this.elements[index] = element;
        return old;
    }

    @Override
    public Object remove(int index) {
        Object old = this.get(index);
        // Size drops first so the copy moves only the elements after index. Then the old last slot
        // is cleared so the array keeps no stale reference.
        System.arraycopy(this.elements, index + 1, this.elements, index, --this.size - index);
        this.elements[this.size] = null;
        return old;
    }

    /** Trims the array to the elements. */
    public void finish() {
        this.elements = ArrayUtils.trim(this.elements, this.size);
    }

    @Override
    public ListIteratorView listIterator(int index) {
        return new ArrayBackedListIterator(this, Objects.checkIndex(index, this.size + 1));
    }

    @Override
    public ResettableIterator iterator() {
        return this.objectIterator();
    }

    @Override
    public ResettableIterator objectIterator() {
        return this.listIterator(0);
    }

    @Override
    public ResettableIterator legacyIterator() {
        return this.objectIterator();
    }
}
