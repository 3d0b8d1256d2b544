/*
 * Min-heap of GridPoint values ordered by fCost, stored in an array that doubles when full. Each
 * point's parentIndex field holds its current heap slot and is updated on every move, so changeKey
 * can reposition a point without searching. insert rejects a point whose parentIndex is already
 * non-negative, and pop resets it to -1.
 */
package unnamed;

public class FloatPriorityQueue {
    private GridPoint[] heap;
    private int size;

    public FloatPriorityQueue() {
        this.heap = new GridPoint[1024];
    }

    public GridPoint insert(GridPoint gridPoint) {
        if (gridPoint.parentIndex >= 0) {
            throw new IllegalStateException("OW KNOWS!");
        }
        // Doubling copies only the live slots, e.g. a full array of 1024 becomes 2048.
        if (size == heap.length) {
            final GridPoint[] grownHeap = new GridPoint[size << 1];
            System.arraycopy(this.heap, 0, grownHeap, 0, size);
            this.heap = grownHeap;
        }
        this.heap[size] = gridPoint;
        gridPoint.parentIndex = size;
        siftUp(size++);
        return gridPoint;
    }

    public void clear() {
        // Only resets the count; stored points keep their parentIndex values and array slots until
        // they are overwritten.
        size = 0;
    }

    public GridPoint pop() {
        // The queue must be non-empty: on an empty queue --size reaches -1 and the array access
        // throws.
        final GridPoint gridPoint = this.heap[0];
        // The last element moves into the root and sifts down; if the popped point was the only
        // one, size becomes 0 and no sift runs.
        this.heap[0] = this.heap[--size];
        this.heap[size] = null;
        if (size > 0) {
            siftDown(0);
        }
        gridPoint.parentIndex = -1;
        return gridPoint;
    }

    public void changeKey(final GridPoint gridPoint, final float fCost) {
        final float fCost2 = gridPoint.fCost;
        gridPoint.fCost = fCost;
        // A lower cost can only move the point toward the root, and a higher or equal cost only
        // toward the leaves.
        if (fCost < fCost2) {
            siftUp(gridPoint.parentIndex);
        } else {
            siftDown(gridPoint.parentIndex);
        }
    }

    private void siftUp(int parentIndex) {
        final GridPoint gridPoint = this.heap[parentIndex];
        final float fCost = gridPoint.fCost;
        while (parentIndex > 0) {
            // The parent of slot i is (i-1)/2, e.g. slot 5 has parent 2.
            final int parent = parentIndex - 1 >> 1;
            final GridPoint gridPoint2 = this.heap[parent];
            if (fCost >= gridPoint2.fCost) {
                break;
            }
            // Parents shift down into the hole, and the moving point is written once after the
            // loop.
            this.heap[parentIndex] = gridPoint2;
            gridPoint2.parentIndex = parentIndex;
            parentIndex = parent;
        }
        this.heap[parentIndex] = gridPoint;
        gridPoint.parentIndex = parentIndex;
    }

    private void siftDown(int index) {
        final GridPoint gridPoint = this.heap[index];
        final float fCost = gridPoint.fCost;
        int childIndex;
        while ((childIndex = 1 + (index << 1)) < size) {
            final GridPoint gridPoint2 = this.heap[childIndex];
            final float fCost2 = gridPoint2.fCost;
            GridPoint gridPoint3 = null;
            // A missing right child gets infinite cost, so the left child is chosen.
            float fCost3 = Float.POSITIVE_INFINITY;
            if (++childIndex < size) {
                gridPoint3 = this.heap[childIndex];
                fCost3 = gridPoint3.fCost;
            }
            // Ties go to the right child; the loop stops once the cheaper child costs no less than
            // the moving point.
            if (fCost2 < fCost3) {
                if (fCost2 >= fCost) {
                    break;
                }
                this.heap[index] = gridPoint2;
                gridPoint2.parentIndex = index;
                index = childIndex - 1;
            } else {
                if (fCost3 >= fCost) {
                    break;
                }
                this.heap[index] = gridPoint3;
                gridPoint3.parentIndex = index;
                index = childIndex;
            }
        }
        this.heap[index] = gridPoint;
        gridPoint.parentIndex = index;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
