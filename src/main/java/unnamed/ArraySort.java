package unnamed;

/** The steps of the collections library's sort of an int array by a comparator. */
final class ArraySort {
    private ArraySort() {
    }

    /** Sorts [from, to) by insertion. */
    static void sort(int[] array, int from, int to, IntComparator comparator) {
        for (int i = from + 1; i < to; i++) {
            for (int j = i; j > from && comparator.compare(array[j - 1], array[j]) > 0; j--) {
                swap(array, j - 1, j);
            }
        }
    }

    /** The index of the median of the three. */
    static int medianOf3(int[] array, int a, int b, int c, IntComparator comparator) {
        int ab = comparator.compare(array[a], array[b]);
        int ac = comparator.compare(array[a], array[c]);
        int bc = comparator.compare(array[b], array[c]);
        return ab < 0 ? (bc < 0 ? b : ac < 0 ? c : a) : (bc > 0 ? b : ac > 0 ? c : a);
    }

    static void swap(int[] array, int a, int b) {
        int t = array[a];
        array[a] = array[b];
        array[b] = t;
    }

    /** Swaps the count elements from a with those from b. */
    static void vecSwap(int[] array, int a, int b, int count) {
        for (int i = 0; i < count; i++) {
            swap(array, a + i, b + i);
        }
    }
}
