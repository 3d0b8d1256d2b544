// Stand-in for the game engine's row of a resource pack list, made from a repository entry.
package unnamed;

public class SnapshotEntry extends PackRow {
    public SnapshotEntry(Slider screen, ListedItem pack) {
        super(pack.name, pack.description);
    }
}
