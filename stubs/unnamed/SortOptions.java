// Stand-in for the game engine's list of item statistics: the column that it is sorted by (-1 none)
// and the direction (1 up, -1 down), on its statistics screen.
package unnamed;

public class SortOptions {
    public final ItemListPanel parent;
    public int sortColumn = -1;
    public int sortDirection = 1;

    public SortOptions(ItemListPanel parent) {
        this.parent = parent;
    }
}
