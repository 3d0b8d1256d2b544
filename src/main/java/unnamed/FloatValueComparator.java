/*
 * Sorts chunk renderers by ascending distanceSq. applyToAll refreshes that distance from the
 * sorter entity for the first count renderers, so a sort run afterwards sees current values.
 */
package unnamed;

import java.util.Comparator;

public class FloatValueComparator implements Comparator {
    private Entity3 sorter;

    public FloatValueComparator(Entity3 sorter) {
        this.sorter = sorter;
    }

    public void applyToAll(ChunkRenderer[] renderers, int count) {
        for (int i = 0; i < count; ++i) {
            renderers[i].updateDistances(this.sorter);
        }
    }

    public int compareValues(ChunkRenderer first, ChunkRenderer second) {
        float f = first.distanceSq;
        float f1 = second.distanceSq;
        // Equal distances give 0; a NaN on either side gives -1.
        return f == f1 ? 0 : (f > f1 ? 1 : -1);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareValues((ChunkRenderer) first, (ChunkRenderer) second);
    }
}
