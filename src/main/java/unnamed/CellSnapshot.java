package unnamed;

/** What a LayeredGrid's update saw of an active cell task: its state, layers left, priority and cell index. */
public class CellSnapshot {
    final LayeredGrid grid;
    int state;
    int count;
    int priority;
    int index;

    CellSnapshot(LayeredGrid grid) {
        this.grid = grid;
    }
}
