// Stand-in for the game engine's server world: its players, its chunk source (which chunks are loaded)
// and the chunks that came into its players' view (it is the chunk tracking's listener).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class World2 extends World implements ChunkListener {
    public final List<EntityPlayer> players = new ArrayList<>();
    public final ChunkSource chunkSource = new ChunkSource();
    public final List<ChunkPos2> enteredChunks = new ArrayList<>();

    /** The server that runs the world. */
    public GameServer getGame() {
        return GameServer.getInstance();
    }

    @Override
    public void onChunkEntered(int chunkX, int chunkZ) {
        this.enteredChunks.add(new ChunkPos2(chunkX, chunkZ));
    }

    public static class ChunkSource {
        public final Set<ChunkPos2> loaded = new LinkedHashSet<>();

        /** Loads the chunk (the stand-in makes it at once) and returns it. */
        public ChunkPos2 requestChunk(int chunkX, int chunkZ) {
            ChunkPos2 chunk = new ChunkPos2(chunkX, chunkZ);
            this.loaded.add(chunk);
            return chunk;
        }

        /** Unloads every chunk: no one is left to watch them. */
        public void flush() {
            this.loaded.clear();
        }
    }
}
