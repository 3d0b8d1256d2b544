/*
 * Static helpers that wrap arrays, single values and other iterators as list-style or resettable
 * iterators, and drain iterators into arrays, lists or Collection2 targets with optional element
 * limits. The limited drains share one countdown loop whose return value is the number of elements
 * actually taken. The unlimited forms pass Integer.MAX_VALUE as the limit. The adapters return
 * their argument unchanged when it already has the wanted type.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public class IteratorUtils {
    private IteratorUtils() {}

    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator();

    public static ListIteratorView singleton(Object elem) {
        return new SingleIterator(elem);
    }

    public static ListIteratorView wrapArrayRange(Object[] arr, int start, int len) {
        // Checks start and len against the array before wrapping; wrapArray skips this because its
        // range is the whole array.
        ArrayUtils.checkRange(arr, start, len);
        return new ArraySliceIterator(arr, start, len);
    }

    public static ListIteratorView wrapArray(Object[] arr) {
        return new ArraySliceIterator(arr, 0, arr.length);
    }

    public static int fillArrayRange(Iterator iter, Object[] arr, int start, int len) {
        if (len < 0)
            throw new IllegalArgumentException("The maximum number of elements (" + len + ") is negative");
        // Rejects a target range that starts below zero or runs past the array's end.
        if (start < 0 || start + len > arr.length)
            throw new IllegalArgumentException();

        int i = len;
        // The post-decrement leaves i at -1 when the limit is hit and at the unused count
        // otherwise; e.g. len 3 with two elements ends with i 0, giving 3 - 0 - 1 = 2.
        while (i-- != 0 && iter.hasNext())
            arr[start++] = iter.next();
        return len - i - 1;
    }

    public static int fillArray(Iterator iter, Object[] arr) {
        return fillArrayRange(iter, arr, 0, arr.length);
    }

    public static Object[] toArrayLimit(Iterator iter, int maxSize) {
        if (maxSize < 0)
            throw new IllegalArgumentException("The maximum number of elements (" + maxSize + ") is negative");

        // Starts with room for 16 and grows only when full; trim cuts the result to the i elements
        // actually read.
        Object[] arr = new Object[16];
        int i = 0;

        // maxSize counts down once per element, so a limit of 0 reads nothing from the iterator.
        while (maxSize-- != 0 && iter.hasNext()) {
            if (i == arr.length)
                arr = ArrayUtils.resize(arr, i + 1);
            arr[i++] = iter.next();
        }

        return ArrayUtils.trim(arr, i);
    }

    public static Object[] toArray(Iterator iter) {
        return toArrayLimit(iter, Integer.MAX_VALUE);
    }

    public static int addAllLimit(Iterator iter, Collection2 c, int maxElems) {
        if (maxElems < 0)
            throw new IllegalArgumentException("The maximum number of elements (" + maxElems + ") is negative");

        int i = maxElems;
        while (i-- != 0 && iter.hasNext())
            c.add(iter.next());
        return maxElems - i - 1;
    }

    /**
     * Has no limit and counts in a long, so the count does not wrap past Integer.MAX_VALUE
     * elements.
     */
    public static long addAllCount(Iterator iter, Collection2 c) {
        long sz = 0;
        while (iter.hasNext()) {
            c.add(iter.next());
            ++sz;
        }
        return sz;
    }

    public static int addAllBounded(Iterator iter, Collection2 c, int maxElems) {
        if (maxElems < 0)
            throw new IllegalArgumentException("The maximum number of elements (" + maxElems + ") is negative");

        int i = maxElems;
        while (i-- != 0 && iter.hasNext())
            c.add(iter.next());
        return maxElems - i - 1;
    }

    public static int addAllUnbounded(Iterator iter, Collection2 c) {
        return addAllBounded(iter, c, Integer.MAX_VALUE);
    }

    public static ObjectList toListLimit(Iterator iter, int maxElems) {
        ListBuilder list = new ListBuilder();
        addAllBounded(iter, list, maxElems);
        // finish is called only after all elements are added, before the builder is returned as
        // the list.
        list.finish();
        return list;
    }

    public static ObjectList toList(Iterator iter) {
        return toListLimit(iter, Integer.MAX_VALUE);
    }

    public static ResettableIterator asResettableIterator(Iterator v) {
        return v instanceof ResettableIterator
                ? (ResettableIterator) v : new IteratorAdapter(v);
    }

    public static ListIteratorView asListIterator(ListIterator v) {
        return v instanceof ListIteratorView
                ? (ListIteratorView) v : new ListIteratorAdapter(v);
    }

    public static ResettableIterator chainArray(ResettableIterator[] arr) {
        return chainArrayRange(arr, 0, arr.length);
    }

    public static ResettableIterator chainArrayRange(ResettableIterator[] arr, int start, int len) {
        return new ChainedArrayIterator(arr, start, len);
    }

    public static ResettableIterator wrapIterator(ResettableIterator iter) {
        return new SingletonIterator(iter);
    }

    public static BidirectionalIterator unmodifiableBidi(BidirectionalIterator im) {
        return new UnmodifiableBidi(im);
    }

    public static ListIteratorView unmodifiableListIterator(ListIteratorView iv) {
        return new UnmodifiableListIterator(iv);
    }


}
