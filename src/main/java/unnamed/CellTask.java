package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The work on a cell of a LayeredGrid, on its own thread or on the caller's: each run takes the next of
 * the cell's layers 0 to 14 that holds a value; once none is left it marks the cell done in layer 15.
 * state counts the layers taken, -1 once done; the priority is the number of layers it began with.
 */
public class CellTask extends Thread {
    final LayeredGrid grid;
    final GridCell cell;
    final List<Integer> pending = new ArrayList<>();
    final int index;
    final int priority;
    volatile int state;

    CellTask(LayeredGrid grid, GridCell cell) {
        this.grid = grid;
        this.cell = cell;
        this.index = cell.x + cell.y * grid.width;
        for (int layer = 0; layer < 15; layer++) {
            if (grid.getAt(cell.x, cell.y, layer) != 0) {
                this.pending.add(layer);
            }
        }
        this.priority = this.pending.size();
    }

    @Override
    public synchronized void run() {
        if (this.state == -1) {
            return;
        }
        if (!this.pending.isEmpty()) {
            this.pending.remove(0);
            this.state++;
        }
        if (this.pending.isEmpty()) {
            this.grid.setLayer15(this.cell.x, this.cell.y, 1);
            this.state = -1;
        }
    }
}
