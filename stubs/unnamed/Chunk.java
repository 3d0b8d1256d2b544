// Stand-in for the game engine's watch of one chunk on the server: the players that watch it, whether its
// data went out (loaded), and its changed blocks, sent to the watchers on the next update.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Chunk {
    private final ChunkManager manager;
    public final ChunkPos2 pos;
    public final List<TrackedEntity> entities = new ArrayList<>();
    public final List<int[]> changedBlocks = new ArrayList<>();
    public boolean loaded;

    /** A chunk that is to load lazily waits among the manager's requests; another is loaded at once. */
    public Chunk(ChunkManager manager, int x, int z, boolean load) {
        this.manager = manager;
        this.pos = new ChunkPos2(x, z);
        if (load) {
            manager.recentRequests.add(this.pos);
        } else {
            manager.getWorld().chunkSource.requestChunk(x, z);
            this.loaded = true;
        }
    }

    /** The player watches the chunk, and it is queued to be sent to them. */
    public void addEntity(TrackedEntity entity) {
        this.entities.add(entity);
        entity.chunkOrder.add(this.pos);
    }

    /** The player stops watching; a chunk that no one watches is dropped. */
    public void removeEntity(TrackedEntity entity) {
        if (this.entities.remove(entity)) {
            entity.chunkOrder.remove(this.pos);
            if (this.entities.isEmpty()) {
                this.manager.chunks.remove(this.pos.x + 2147483647L | (this.pos.z + 2147483647L) << 32);
                this.manager.loadedChunks.remove(this);
                this.manager.chunksToTick.remove(this);
            }
        }
    }

    public void setBlock(int x, int y, int z) {
        if (this.changedBlocks.isEmpty()) {
            this.manager.chunksToTick.add(this);
        }
        this.changedBlocks.add(new int[] {x, y, z});
    }

    /** Sends the changed blocks to the watchers; the stand-in keeps no connection, so they are dropped. */
    public void update() {
        this.changedBlocks.clear();
    }

    // The engine also sends the chunk's tile entities now and then; the stand-in has no connection.
    public void sendUpdates() {
    }

    // The engine sends the chunk's data to its watchers; the stand-in has no connection.
    public void sendData() {
    }
}
