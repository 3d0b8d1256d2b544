/*
 * Checks the fork-join sort tasks and the radix sorts on arrays of 40000 ints drawn from a fixed
 * seed. The small bounds produce many equal values. The fork-join results are checked by comparing
 * each neighbouring pair. The plain radix sort is compared against Arrays.sort, and the index sort
 * is checked for key order, for stability when asked, and that it keeps a permutation.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.ForkJoinPool;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

/** Arrays large enough to be split, with few distinct values so that equal keys meet the pivot. */
class SortingTest {
    static final int SIZE = 40000;
    /**
     * Seed 7 makes every run draw the same arrays; each ints() call takes the next values from
     * this shared generator.
     */
    final Random random = new Random(7);

    int[] ints(int bound) {
        // Values lie in [-bound, bound), so a bound of 50 gives only 100 distinct values across
        // 40000 entries.
        return random.ints(SIZE, -bound, bound).toArray();
    }

    @Test
    void forkJoinSortsOrderArraysWithAndWithoutKeysOrComparator() {
        ForkJoinPool pool = ForkJoinPool.commonPool();
        Integer[] boxed = Arrays.stream(ints(500)).boxed().toArray(Integer[]::new);
        // The bounds 0 and SIZE cover the whole array, as the checks below read every index.
        pool.invoke(new ParallelQuickSort(boxed, 0, SIZE));
        int[] descending = ints(500);
        // The comparator swaps its arguments, so the result descends.
        pool.invoke(new ParallelIntSortTask(descending, 0, SIZE, (a, b) -> Integer.compare(b, a)));
        int[] keys = ints(50);
        int[] values = ints(50);
        // Sorts keys and values together: by key first, then by value where keys are equal.
        pool.invoke(new ParallelIntPairSortTask(keys, values, 0, SIZE));
        Integer[] objectKeys = Arrays.stream(ints(50)).boxed().toArray(Integer[]::new);
        String[] objectValues = Arrays.stream(ints(50)).mapToObj(v -> String.valueOf(v + 50)).toArray(String[]::new);
        // String values compare as text, and the assertion below checks them that way.
        pool.invoke(new ParallelSortTask(objectKeys, objectValues, 0, SIZE));
        for (int i = 1; i < SIZE; i++) {
            assertTrue(boxed[i - 1] <= boxed[i] && descending[i - 1] >= descending[i]);
            assertTrue(keys[i - 1] < keys[i] || keys[i - 1] == keys[i] && values[i - 1] <= values[i]);
            int c = objectKeys[i - 1].compareTo(objectKeys[i]);
            assertTrue(c < 0 || c == 0 && objectValues[i - 1].compareTo(objectValues[i]) <= 0);
        }
    }

    @Test
    void radixSortsOrderArraysAndIndicesByKey() throws Exception {
        // A wide bound gives few duplicates; the result must equal Arrays.sort exactly.
        int[] array = ints(1 << 20);
        int[] expected = array.clone();
        Arrays.sort(expected);
        RadixSort.parallelSort(array);
        assertArrayEquals(expected, array);
        int[] keys = ints(3000);
        for (boolean stable : new boolean[] {true, false}) {
            int[] indices = IntStream.range(0, SIZE).toArray();
            // Reorders indices by keys[index]. When stable is true, equal keys must keep ascending
            // index order; otherwise only key order is checked.
            RadixSort.parallelSort(indices, keys, stable);
            for (int i = 1; i < SIZE; i++) {
                int a = keys[indices[i - 1]];
                int b = keys[indices[i]];
                assertTrue(a < b || a == b && (!stable || indices[i - 1] < indices[i]));
            }
            // All SIZE indices are still present, with none lost or repeated.
            assertEquals(SIZE, Arrays.stream(indices).distinct().count());
        }
    }
}
