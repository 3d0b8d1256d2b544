// Stand-in for the game engine's world renderer: the chunk renderers waiting for a rebuild, the pool
// of display lists, the tile entities to draw and the renderers that hold something to draw. Each
// frame it hands the chunk updates to the scheduler that the client set on RenderBridge.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RenderDispatcher {
    public final CompactingList renderQueue = new CompactingList(100, 0.8F);
    // The same queue, under the name that the time-sliced scheduler reads.
    public final CompactingList taskList = this.renderQueue;
    public final DisplayListPool listAllocator = new DisplayListPool();
    public final List<TileEntity> tileEntities = new ArrayList<>();
    public final List<ChunkRenderer> toRender = new ArrayList<>();
    public boolean playerActing;

    /** Whether the viewer moved since the last tick. */
    public boolean hasCapacity(ChunkCache view) {
        return view.posX != view.prevPosX || view.posY != view.prevPosY || view.posZ != view.prevPosZ;
    }

    /** Whether the player is acting on the world, so that chunks near them are rebuilt at once. */
    public boolean hasPriority() {
        return this.playerActing;
    }

    public synchronized void enqueue(ChunkRenderer renderer) {
        if (!this.toRender.contains(renderer)) {
            this.toRender.add(renderer);
        }
    }

    /** Makes the renderer of a chunk of this world, with its three display lists. */
    public ChunkRenderer createRenderer(World world, int x, int y, int z) {
        return RenderBridge.createRenderer(world, this.tileEntities, x, y, z, this.listAllocator.allocate(3));
    }

    /** Marks a renderer for a rebuild, as the game does when a block of its chunk changes. */
    public void markDirty(ChunkRenderer renderer) {
        renderer.setNeedsUpdate();
        this.renderQueue.add(renderer);
    }

    /** One frame's chunk updates, when the client set a scheduler; returns whether it got through them. */
    public boolean updateRenderers(ChunkCache view) {
        RenderBridge.update(this, view);
        boolean done = RenderBridge.hasInstance() && RenderBridge.processQueue(this, view, false);
        RenderBridge.adjustFrameTime();
        return done;
    }
}
