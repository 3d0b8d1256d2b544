package unnamed;

import java.util.Arrays;

/** Object array helpers of the collections library: ranges, growing and trimming, and the steps of its sorts. */
final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Throws unless the range of that length from the offset lies in the array. */
    static void checkRange(Object[] array, int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > array.length) {
            throw new ArrayIndexOutOfBoundsException("Range " + offset + "+" + length + " is outside an array of " + array.length);
        }
    }

    /** The array grown, by half at least, to hold that many elements. */
    static Object[] resize(Object[] array, int length) {
        return length <= array.length ? array : Arrays.copyOf(array, Math.max(length, array.length + (array.length >> 1)));
    }

    /** The array cut to that length. */
    static Object[] trim(Object[] array, int length) {
        return length >= array.length ? array : Arrays.copyOf(array, length);
    }

    private static int compare(Object[] array, int a, int b) {
        return ((Comparable) array[a]).compareTo(array[b]);
    }

    /** Sorts [from, to) by insertion. */
    static void insertionSort(Object[] array, int from, int to) {
        for (int i = from + 1; i < to; i++) {
            for (int j = i; j > from && compare(array, j - 1, j) > 0; j--) {
                swap(array, j - 1, j);
            }
        }
    }

    /** The index of the median of the three. */
    static int median(Object[] array, int a, int b, int c) {
        int ab = compare(array, a, b);
        int ac = compare(array, a, c);
        int bc = compare(array, b, c);
        return ab < 0 ? (bc < 0 ? b : ac < 0 ? c : a) : (bc > 0 ? b : ac > 0 ? c : a);
    }

    static void swap(Object[] array, int a, int b) {
        Object t = array[a];
        array[a] = array[b];
        array[b] = t;
    }

    /** Swaps the count elements from a with those from b. */
    static void vecswap(Object[] array, int a, int b, int count) {
        for (int i = 0; i < count; i++) {
            swap(array, a + i, b + i);
        }
    }

    // Keys and values side by side, ordered by key, then by value.
    private static int compare(Object[] keys, Object[] values, int a, int b) {
        int c = compare(keys, a, b);
        return c != 0 ? c : compare(values, a, b);
    }

    static void sortRange(Object[] keys, Object[] values, int from, int to) {
        for (int i = from + 1; i < to; i++) {
            for (int j = i; j > from && compare(keys, values, j - 1, j) > 0; j--) {
                swap(keys, values, j - 1, j);
            }
        }
    }

    static int medianOfThree(Object[] keys, Object[] values, int a, int b, int c) {
        int ab = compare(keys, values, a, b);
        int ac = compare(keys, values, a, c);
        int bc = compare(keys, values, b, c);
        return ab < 0 ? (bc < 0 ? b : ac < 0 ? c : a) : (bc > 0 ? b : ac > 0 ? c : a);
    }

    static void swap(Object[] keys, Object[] values, int a, int b) {
        swap(keys, a, b);
        swap(values, a, b);
    }

    static void swapRange(Object[] keys, Object[] values, int a, int b, int count) {
        vecswap(keys, a, b, count);
        vecswap(values, a, b, count);
    }
}
