// Stand-in for the game engine's resource pack repository: the packs found in its folder, and those
// selected, in the order that they apply (the last over the others). The engine rescans its folder on load; the stand-in's packs are those put in
// its lists.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecordSource {
    public final List<ListedItem> records = new ArrayList<>();
    public final List<ListedItem> selected = new ArrayList<>();

    public void load() {
    }

    public List<ListedItem> getRecords() {
        return this.records;
    }

    public List<ListedItem> getExcluded() {
        return this.selected;
    }
}
