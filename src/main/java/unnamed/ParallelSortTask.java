/*
 * Sorts the key and value arrays together as pairs over the half-open range [start, end), ordering
 * by key and then by value through Comparable. It runs as a fork/join task. Small ranges go to
 * ArrayUtils.sortRange. Larger ones get a pivot from the median of three medians and a three-way
 * partition that first gathers pivot-equal pairs at both ends of the range. Those pairs are then
 * swapped into the middle, and child tasks sort the strictly-less and strictly-greater blocks.
 * Both arrays are shared and changed in place, so every swap goes through ArrayUtils to keep each
 * key beside its value.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public class ParallelSortTask extends RecursiveAction {

    private static final long serialVersionUID = 1L;

    private final int start, end;

    private final Object[] keys;

    private final Object[] values;

    public ParallelSortTask(Object[] keys, Object[] values, int start, int end) {
        this.start = start;
        this.end = end;
        this.keys = keys;
        this.values = values;
    }

    @Override
    protected void compute() {
        Object[] keys = this.keys;
        Object[] values = this.values;

        int len = this.end - this.start;
        // Below 8192 elements, splitting costs more than it saves, so the range is sorted
        // directly.
        if (len < 8192) {
            ArrayUtils.sortRange(keys, values, this.start, this.end);
            return;
        }

        // Choose a partition pivot using a heuristic based on various samples
        int mid = this.start + (len / 2);
        int lo = this.start;
        int hi = this.end - 1;
        // Sample spacing: for len 8192 the step is 1024, so the front samples are start,
        // start+1024 and start+2048.
        int step = len / 8;
        lo = ArrayUtils.medianOfThree(keys, values, lo, lo + step, lo + 2 * step);
        mid = ArrayUtils.medianOfThree(keys, values, mid - step, mid, mid + step);
        hi = ArrayUtils.medianOfThree(keys, values, hi - 2 * step, hi - step, hi);
        int pivotIdx = ArrayUtils.medianOfThree(keys, values, lo, mid, hi);
        Object p1 = keys[pivotIdx];
        Object p2 = values[pivotIdx];

        // 3-way quicksort partition
        int k = this.start;
        int j = k;
        int i = this.end - 1;
        int kk = i;
        int cmp, c;

        while (true) {
            while (k <= i) {
                cmp = ((Comparable) keys[k]).compareTo(p1);
                c = cmp == 0 ? ((Comparable) values[k]).compareTo(p2) : cmp;
                // Smaller pairs stay where they are. Equal pairs move to the front block [start,
                // j). The scan stops at the first greater pair.
                if (c <= 0) {
                    if (c == 0) {
                        ArrayUtils.swap(keys, values, j++, k);
                    }
                    k++;
                } else {
                    break;
                }
            }

            while (i >= k) {
                cmp = ((Comparable) keys[i]).compareTo(p1);
                c = cmp == 0 ? ((Comparable) values[i]).compareTo(p2) : cmp;
                // Mirror of the left scan: greater pairs stay, and equal pairs move to the tail
                // block (kk, end-1].
                if (c >= 0) {
                    if (c == 0) {
                        ArrayUtils.swap(keys, values, i, kk--);
                    }
                    i--;
                } else {
                    break;
                }
            }
            // Both scans stopped on misplaced pairs, so swapping them lets each scan continue.
            if (k <= i) {
                ArrayUtils.swap(keys, values, k++, i--);
            } else {
                break;
            }
        }

        // Move the elements equal to the pivot from both ends of the range into the middle
        int l = j - this.start;
        // Only the smaller of the front-equal block and the less block needs moving to put the
        // equal pairs just before k.
        int u = Math.min(l, k - j);
        ArrayUtils.swapRange(keys, values, this.start, k - u, u);

        u = Math.min(kk - i, this.end - kk - 1);
        ArrayUtils.swapRange(keys, values, k, this.end - u, u);

        // Sort partitions
        l = k - j;
        u = kk - i;
        // Blocks of size 0 or 1 are already sorted, so only larger ones get a child task.
        if (l > 1 && u > 1) {
            invokeAll(new ParallelSortTask(keys, values, this.start, this.start + l), new ParallelSortTask(keys, values, this.end - u, this.end));
        } else if (l > 1) {
            invokeAll(new ParallelSortTask(keys, values, this.start, this.start + l));
        } else {
            invokeAll(new ParallelSortTask(keys, values, this.end - u, this.end));
        }
    }
}
