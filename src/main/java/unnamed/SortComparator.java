/*
 * Orders resolver nodes by looking up a node for each in one of three MapTiles column arrays,
 * picked by the sort options, and comparing the parent counter's values for those nodes, signed by
 * the sort direction.
 */
package unnamed;

import java.util.Comparator;

class SortComparator implements Comparator {
    final MapSource mapSource;
    final SortOptions sortOptions;

    SortComparator(SortOptions sortOptions, MapSource mapSource) {
        this.sortOptions = sortOptions;
        this.mapSource = mapSource;
    }

    /**
     * A sortColumn other than 0, 1 or 2 leaves both nodes null, so only id order applies.
     */
    public int compareNodes(ResolverNode a, ResolverNode b) {
        int x1 = BlockBehavior.getId(a.getResolver());
        int x2 = BlockBehavior.getId(b.getResolver());
        BaseNode node1 = null;
        BaseNode node2 = null;
        if (this.sortOptions.sortColumn == 0) {
            node1 = MapTiles.firstColumn[x1];
            node2 = MapTiles.firstColumn[x2];
        } else if (this.sortOptions.sortColumn == 1) {
            node1 = MapTiles.secondColumn[x1];
            node2 = MapTiles.secondColumn[x2];
        } else if (this.sortOptions.sortColumn == 2) {
            node1 = MapTiles.thirdColumn[x1];
            node2 = MapTiles.thirdColumn[x2];
        }

        // Entries without a node go last; ties fall back to the id order
        if (node1 != null || node2 != null) {
            if (node1 == null) {
                return 1;
            }
            if (node2 == null) {
                return -1;
            }
            int lowTag1 = this.sortOptions.parent.counter.getValue(node1);
            int lowTag2 = this.sortOptions.parent.counter.getValue(node2);

            if (lowTag1 != lowTag2) {
                // With counter values 3 and 7 and direction -1, this returns 4, so the higher
                // value sorts first.
                return (lowTag1 - lowTag2) * this.sortOptions.sortDirection;
            }
        }
        return x1 - x2;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        // Elements must be ResolverNode instances, or the cast throws ClassCastException.
        return this.compareNodes((ResolverNode) arg0, (ResolverNode) arg1);
    }
}
