// Stand-in for the game engine's resource packs screen: its lists of available and selected packs (the
// selected one starts with the default pack's row), each with a copy. Made, it starts its loader
// (SnapshotThread), which fills the lists from the pack repository and marks them loaded.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Slider {
    public List entries = new ArrayList();
    public List entriesBackup;
    public List orderedEntries = new ArrayList();
    public List orderedBackup;
    public final Progress progress = new Progress();
    public volatile boolean loaded;
    public final Thread loader;

    public Slider(RecordSource packs) {
        this.orderedEntries.add(new PackRow("Default", ""));
        this.loader = new SnapshotThread(this, packs, this);
        this.loader.start();
    }

    // The list of selected packs, loaded with the screen.
    public static class Progress {
        public volatile boolean loaded;
    }
}
