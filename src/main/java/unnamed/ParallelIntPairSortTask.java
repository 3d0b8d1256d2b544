/*
 * Sorts two parallel int arrays in place over [start, end), ordering pairs by key and then by
 * value, as a fork/join quicksort. Ranges shorter than 8192 go straight to SortUtil.sort. Longer
 * ones pick a pivot pair and split the range three ways. New tasks are then forked for the smaller
 * and larger parts, while pairs equal to the pivot stay where they are.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public class ParallelIntPairSortTask extends RecursiveAction {
    private static final long serialVersionUID = 1L;
    private final int start, end;
    private final int[] keys, values;

    public ParallelIntPairSortTask(int[] keys, int[] values, int start, int end) {
        this.start = start;
        this.end = end;
        this.keys = keys;
        this.values = values;
    }

    @Override
    protected void compute() {
        final int[] ks = keys;
        final int[] vs = values;
        final int len = end - start;
        if (len < 8192) {
            SortUtil.sort(ks, vs, start, end);
            return;
        }

        int off = start + len / 2;
        int v = start, ll = start, rr = end - 1, l = ll, r = rr;
        // One eighth of the length spaces the nine samples; for len 16384 they sit 2048 apart near
        // the start, middle and end.
        int third = len / 8;
        // pivot is the median of three medians
        third = SortUtil.medianIndex(ks, vs, SortUtil.medianIndex(ks, vs, v, v + third, v + 2 * third), SortUtil.medianIndex(ks, vs, off - third, off, off + third),
                SortUtil.medianIndex(ks, vs, rr - 2 * third, rr - third, rr));
        int pk = ks[third];
        int pv = vs[third];

        // three-way partition; entries equal to the pivot are parked at both ends
        for (;;) {
            int c, t;
            // t compares the pair at l with the pivot pair, and equal pairs are swapped into the
            // left block that ends at v.
            while (l <= r && (t = (c = Integer.compare(ks[l], pk)) == 0 ? Integer.compare(vs[l], pv) : c) <= 0) {
                if (t == 0)
                    SortUtil.swap(ks, vs, v++, l);
                ++l;
            }
            while (r >= l && (t = (c = Integer.compare(ks[r], pk)) == 0 ? Integer.compare(vs[r], pv) : c) >= 0) {
                if (t == 0)
                    SortUtil.swap(ks, vs, r, rr--);
                --r;
            }
            if (l <= r)
                SortUtil.swap(ks, vs, l++, r--);
            else
                break;
        }

        // move the parked pivot entries into the middle
        off = Math.min(v - ll, l - v);
        SortUtil.swapRange(ks, vs, ll, l - off, off);
        off = Math.min(rr - r, end - rr - 1);
        SortUtil.swapRange(ks, vs, l, end - off, off);
        // With ll 0, v 3 and l 10, seven smaller pairs now fill 0..6 and the three equal pairs
        // fill 7..9, so l becomes 7, the end of the smaller part; r likewise becomes the first
        // index of the larger part.
        l = ll + (l - v);
        r = end - (rr - r);

        // A part with one entry or none needs no sorting, so only larger parts get a task.
        if (l > start + 1 && r < end - 1) {
            invokeAll(new ParallelIntPairSortTask(ks, vs, start, l), 
                    new ParallelIntPairSortTask(ks, vs, r, end));
            return;
        }

        if (l > start + 1) {
            invokeAll(new ParallelIntPairSortTask(ks, vs, start, l));
            return;
        }

        invokeAll(new ParallelIntPairSortTask(ks, vs, r, end));
        return;
    }
}
