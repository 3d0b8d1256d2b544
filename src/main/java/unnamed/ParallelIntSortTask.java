/*
 * Fork-join quicksort over the half-open range [begin, end) of an int array, ordered by an
 * IntComparator. Ranges under 8192 elements go to ArraySort.sort. Larger ones pick a pivot with a
 * median of three medians-of-three and partition three ways. They then fork subtasks for the
 * less-than and greater-than parts while the equal block stays in place.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public class ParallelIntSortTask extends RecursiveAction {
    private static final long serialVersionUID = 1L;
    /**
     * Range is half-open: begin is sorted, end is not.
     */
    private final int begin;
    private final int end;
    private final int[] array;
    private final IntComparator comparator;

    public ParallelIntSortTask(int[] array, int begin, int end, IntComparator comparator) {
        this.begin = begin;
        this.end = end;
        this.array = array;
        this.comparator = comparator;
    }

    @Override
    protected void compute() {
        int[] array = this.array;
        int length = this.end - this.begin;
        // small ranges are sorted sequentially
        if (length < 8192) {
            ArraySort.sort(array, this.begin, this.end, this.comparator);
        } else {
            int middle = this.begin + length / 2;
            int low = this.begin;
            int high = this.end - 1;
            // Sample spacing; for length 8192, step 1024 samples begin, begin + 1024 and begin +
            // 2048 for the low median.
            int step = length / 8;
            // pivot is the median of three medians-of-three
            low = ArraySort.medianOf3(array, low, low + step, low + 2 * step, this.comparator);
            middle = ArraySort.medianOf3(array, middle - step, middle, middle + step, this.comparator);
            high = ArraySort.medianOf3(array, high - 2 * step, high - step, high, this.comparator);
            middle = ArraySort.medianOf3(array, low, middle, high, this.comparator);
            // The pivot value is copied out because swaps during partitioning move the element at
            // middle.
            int pivot = array[middle];
            // three-way partition: elements equal to the pivot are parked at both ends
            int equalLow = this.begin;
            int left = equalLow;
            int right = this.end - 1;
            int equalHigh = right;

            while(true) {
                int c;
                // left scans upward past smaller elements, parking equal ones at equalLow, and
                // stops at a greater element or when it passes right.
                while(left > right || (c = this.comparator.compare(array[left], pivot)) > 0) {
                    // right scans downward past greater elements, parking equal ones at equalHigh.
                    while(right >= left && (c = this.comparator.compare(array[right], pivot)) >= 0) {
                        if (c == 0) {
                            ArraySort.swap(array, right, equalHigh--);
                        }

                        --right;
                    }

                    if (left > right) {
                        // move the parked equal elements to the middle, then sort both outer parts
                        c = Math.min(equalLow - this.begin, left - equalLow);
                        ArraySort.vecSwap(array, this.begin, left - c, c);
                        c = Math.min(equalHigh - right, this.end - equalHigh - 1);
                        ArraySort.vecSwap(array, left, this.end - c, c);
                        // c is reused as the size of the less-than part, now at the front of the
                        // range.
                        c = left - equalLow;
                        int rightSize = equalHigh - right;
                        if (c > 1 && rightSize > 1) {
                            // invokeAll forks both parts and waits for them, so compute returns
                            // only after the whole range is sorted.
                            this.invokeAll(new ParallelIntSortTask(array, this.begin, this.begin + c, this.comparator), new ParallelIntSortTask(array, this.end - rightSize, this.end, this.comparator));
                        } else if (c > 1) {
                            this.invokeAll(new ParallelIntSortTask(array, this.begin, this.begin + c, this.comparator));
                        } else {
                            // Also reached when the right part has one element or none; that task
                            // then takes the sequential branch.
                            this.invokeAll(new ParallelIntSortTask(array, this.end - rightSize, this.end, this.comparator));
                        }

                        return;
                    }

                    // Swaps a greater element found on the left with a smaller one found on the
                    // right, then both scans continue.
                    ArraySort.swap(array, left++, right--);
                }

                if (c == 0) {
                    ArraySort.swap(array, equalLow++, left);
                }

                ++left;
            }
        }
    }
}
