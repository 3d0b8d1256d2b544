// Stand-in for the game engine's list of the chunks loaded around a player that joins.
package unnamed;

import java.util.List;

public class ChunkPosList {
    public final List chunks;

    public ChunkPosList(List chunks) {
        this.chunks = chunks;
    }
}
