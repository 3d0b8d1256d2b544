package unnamed;

/** The steps of the collections library's sort of keys and values side by side, by key, then by value. */
final class SortUtil {
    private SortUtil() {
    }

    private static int compare(int[] keys, int[] values, int a, int b) {
        int c = Integer.compare(keys[a], keys[b]);
        return c != 0 ? c : Integer.compare(values[a], values[b]);
    }

    /** Sorts [from, to) by insertion. */
    static void sort(int[] keys, int[] values, int from, int to) {
        for (int i = from + 1; i < to; i++) {
            for (int j = i; j > from && compare(keys, values, j - 1, j) > 0; j--) {
                swap(keys, values, j - 1, j);
            }
        }
    }

    /** The index of the median of the three. */
    static int medianIndex(int[] keys, int[] values, int a, int b, int c) {
        int ab = compare(keys, values, a, b);
        int ac = compare(keys, values, a, c);
        int bc = compare(keys, values, b, c);
        return ab < 0 ? (bc < 0 ? b : ac < 0 ? c : a) : (bc > 0 ? b : ac > 0 ? c : a);
    }

    static void swap(int[] keys, int[] values, int a, int b) {
        ArraySort.swap(keys, a, b);
        ArraySort.swap(values, a, b);
    }

    static void swapRange(int[] keys, int[] values, int a, int b, int count) {
        ArraySort.vecSwap(keys, a, b, count);
        ArraySort.vecSwap(values, a, b, count);
    }
}
