/*
 * Walks a slice of an object array forwards and backwards with one cursor that counts from 0 up to
 * end, reading the element at offset plus cursor. The skip methods move that same cursor in bulk
 * and stay inside the same bounds.
 */
package unnamed;

import java.util.NoSuchElementException;

class ArraySliceIterator extends BaseListIterator {
    private final Object[] elements;
    private final int offset;
    private final int end;
    private int cursor;

    public ArraySliceIterator(final Object[] elements, final int offset, final int end) {
        this.elements = elements;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public boolean hasNext() {
        return cursor < end;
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
        // Post-increment reads the current slot before advancing, so a next followed by previous
        // returns the same element.
        return elements[offset + cursor++];
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elements[offset + --cursor];
    }

    @Override
    public int skipAhead(final int n) {
        if (n <= end - cursor) {
            cursor += n;
            return n;
        }
        final int n2 = end - cursor;
        cursor = end;
        return n2;
    }

    @Override
    public int skipBack(final int n) {
        if (n <= cursor) {
            cursor -= n;
            return n;
        }
        final int cursor = this.cursor;
        this.cursor = 0;
        return cursor;
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }
}
