/*
 * Checks several small data holders. It covers an inclusive int range, nested named tag builders
 * that become a compound, a byte store addressed by world position from an origin, a background
 * loader that sorts pack records into available and applied lists, and a layered grid that shifts
 * cells, runs rebuild tasks and reports snapshots.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class SmallDataTest {
    @Test
    void rangesHoldWhatLiesBetweenTheirEndsAndParsedEntriesBuildACompound() {
        // The ends are given high first; both -2 and 9 count as inside.
        IntRange range = new IntRange(9, -2);
        assertTrue(range.contains(-2) && range.contains(9));
        assertFalse(range.contains(10) || range.contains(-3));
        NamedTagBuilder root = new NamedTagBuilder("root");
        NamedTagBuilder display = new NamedTagBuilder("display");
        root.entries.add(display);
        display.entries.add(new NamedTagBuilder("Lore"));
        // getValue() turns the builder tree into a compound whose only key is the child's name.
        NbtCompound compound = (NbtCompound) root.getValue();
        assertEquals(List.of("display"), List.copyOf(compound.keySet()));
        // The child entry is expected to be stored with type 10.
        assertTrue(compound.hasKey("display", 10));
    }

    @Test
    void theVoxelStoreKeepsBytesByPlace() {
        // A store 18 by 128 by 18, with its origin moved to (160, -32, 0).
        VoxelByteStore store = new VoxelByteStore(18, 128, 18);
        store.setOrigin(160, -32, 0);
        assertEquals(-1, store.get(165, -20, 100), "cleared");
        // set() takes no position. Here it writes at the place last passed to get(), so (165, -20,
        // 100) reads 7 while the place one below still reads -1.
        store.set((byte) 7);
        assertEquals(7, store.get(165, -20, 100));
        assertEquals(-1, store.get(165, -21, 100));
    }

    @Test
    void theBackgroundLoaderFillsThePackLists() throws Exception {
        RecordSource packs = new RecordSource();
        ListedItem faithful = new ListedItem("Faithful", "32x");
        ListedItem sharp = new ListedItem("Sharp", "edges");
        packs.records.addAll(List.of(new ListedItem("Dark", "night"), faithful, sharp));
        packs.selected.addAll(List.of(faithful, sharp));
        Slider screen = new Slider(packs);
        // The constructor starts the loader thread; join() waits for it to finish before the lists
        // are read.
        screen.loader.join();
        assertTrue(screen.loaded && screen.progress.loaded);
        // Only the record that is not selected stays in the available list.
        assertEquals(List.of("Dark"), names(screen.entries));
        // The selected records appear in reverse order with "Default" added last.
        assertEquals(List.of("Sharp", "Faithful", "Default"), names(screen.orderedEntries), "the last applied on top, over the default");
        assertEquals(screen.orderedEntries, screen.orderedBackup);
    }

    /**
     * The raw List parameter is cast to PackRow rows to read their names.
     */
    static List<String> names(List rows) {
        return ((List<PackRow>) rows).stream().map(row -> row.name).toList();
    }

    @Test
    void theLayeredGridShiftsAndSnapshotsItsCells() throws Exception {
        LayeredGrid grid = new LayeredGrid(3, 2);
        grid.setLayer2(1, 1, 5);
        // One row down and one cell back move the value set at (1,1) to (2,0).
        grid.shiftRows(1);
        grid.shiftCells(-1);
        assertEquals(5, grid.getLayer2(2, 0));
        grid.setLayer0(2, 0, 1);
        grid.setLayer9(2, 0, 1);
        grid.setLayer15(0, 0, 1);
        // The test expects five task threads from rebuild() and joins them all before update().
        grid.rebuild();
        assertEquals(5, grid.tasks.size(), "a task for each cell not done");
        for (Object task : grid.tasks) {
            ((Thread) task).join();
        }
        grid.update();
        List snapshots = grid.getSnapshot();
        assertEquals(1, snapshots.size());
        CellSnapshot busy = (CellSnapshot) snapshots.get(0);
        // The single snapshot is for cell (2,0), reported as index 2.
        assertEquals(List.of(2, 2, 1, 3), List.of(busy.index, busy.state, busy.count, busy.priority));
        // A second update() with no new change reports nothing.
        grid.update();
        assertTrue(grid.getSnapshot().isEmpty());
        assertEquals(1, grid.getLayer15(2, 0));
    }
}
