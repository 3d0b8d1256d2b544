package unnamed;

import java.util.List;

/**
 * Schedules the rebuilds of the world's chunk renderers. The client hands one to the game through
 * RenderBridge; the game then makes its chunk renderers with it and passes each frame's updates to it.
 */
public interface PathSearchScheduler {
    void init();

    /** Stops its work: the scheduler is replaced or removed. */
    void suspend();

    ChunkRenderer createTask(World world, List list, int x, int y, int z, int listBase);

    /** Rebuilds some of the dirty renderers; true when the frame's updates are done. */
    boolean processQueue(RenderDispatcher dispatcher, ChunkCache view, boolean updateAll);

    /** Before the frame's world is drawn. */
    void update(RenderDispatcher dispatcher, ChunkCache view);

    /** Every renderer was marked dirty. */
    void markDirty();

    /** After the frame's world was drawn. */
    void adjustFrameTime();

    /** Finishes the rebuild in progress. */
    void flush();

    void kick();

    void resume();
}
