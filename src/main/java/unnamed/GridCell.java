package unnamed;

/** A cell of a LayeredGrid as a rebuild finds it: its place, and whether it is done (its layer 15 is set). */
public class GridCell {
    final LayeredGrid grid;
    final int x;
    final int y;
    final boolean done;

    GridCell(LayeredGrid grid, int x, int y, int state) {
        this.grid = grid;
        this.x = x;
        this.y = y;
        this.done = state != 0;
    }
}
