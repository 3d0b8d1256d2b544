/*
 * Spreads chunk rebuilds between the calling thread and one background UpdateThread that draws
 * into a 1x1 pbuffer sharing the display's GL context. processQueue creates that thread on first
 * use, rebuilds near or dirty chunks at once with the thread paused, and hands other in-range
 * chunks to the thread. It then dispatches the nearest far chunk plus any at a similar weighted
 * distance. Each frame, update sets a work count and unpauses the thread when there is work;
 * adjustFrameTime then sleeps in proportion to that count, wakes the thread and tunes the sleep
 * from how many tasks are still pending.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.Drawable;
import org.lwjgl.opengl.Pbuffer;
import org.lwjgl.opengl.PixelFormat;

public class BackgroundUpdater implements PathSearchScheduler {

    /**
     * Null until processQueue first calls ensureThread; every other method does nothing to the
     * thread while it is null.
     */
    private UpdateThread thread;
    /**
     * Base value passed to sleepMillis by adjustFrameTime, moved in 0.2 steps and never below
     * zero.
     */
    private float frameTime;
    /**
     * Zero means no frame has been timed yet; update seeds it and adjustFrameTime resets it after
     * each pass.
     */
    private long lastTime;
    /**
     * Starts true so the first processQueue rebuilds every in-range chunk on the calling thread.
     */
    private boolean dirty;
    /**
     * Tasks allowed this frame, set by update and read by adjustFrameTime; zero means the thread
     * was not unpaused.
     */
    private int workCount;

    public BackgroundUpdater() {
        this.thread = null;
        this.frameTime = 10.0f;
        this.lastTime = 0L;
        this.dirty = true;
        this.workCount = 0;
    }

    @Override
    public void flush() {
        // finish is called before pause; before any thread exists flush does nothing.
        if (this.thread != null) {
            this.thread.finish();
            this.thread.pause();
        }
    }

    @Override
    public void init() {
    }

    private void ensureThread() {
        if (this.thread == null) {
            // The display's drawable is the context the pbuffer in createThread shares GL objects
            // with.
            this.createThread(Display.getDrawable());
        }
    }

    @Override
    public ChunkRenderer createTask(final World world, final List tileEntities, final int chunkX, final int chunkY, final int chunkZ, final int displayListBase) {
        return new DisplayListChunkRenderer(world, tileEntities, chunkX, chunkY, chunkZ, displayListBase);
    }

    /**
     * Throws IllegalStateException when a thread already exists, so it may succeed only once;
     * other failures come back wrapped in a RuntimeException.
     */
    public UpdateThread createThread(final Drawable drawable) {
        if (this.thread != null) {
            throw new IllegalStateException("UpdateThread is already existing");
        }
        try {
            // Some GL drivers (Mesa) offer pbuffers only with an alpha channel.
            final Pbuffer pbuffer2 = new Pbuffer(1, 1, new PixelFormat().withAlphaBits(8), drawable);
            (this.thread = new UpdateThread(pbuffer2)).setPriority(1);
            this.thread.start();
            this.thread.wake();
            return this.thread;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public boolean isCurrentThread() {
        return Thread.currentThread() == this.thread;
    }

    public static boolean isEnabled() {
        return true;
    }

    @Override
    public void update(final RenderDispatcher renderDispatcher, final ChunkCache chunkCache) {
        // Reset first so that with no thread, or a thread not ready, adjustFrameTime sees zero
        // work and only decays frameTime.
        this.workCount = 0;
        if (this.thread == null) {
            return;
        }
        if (this.lastTime == 0L) {
            this.lastTime = System.nanoTime();
        }
        if (this.thread.isReady()) {
            // Example: a budget of 2, throttled with no spare dispatcher capacity, becomes 6, and
            // a batch limit of 4 then cuts it to 4.
            this.workCount = PackSources.getBudget();
            if (PackSources.isThrottled() && !renderDispatcher.hasCapacity(chunkCache)) {
                this.workCount *= 3;
            }
            this.workCount = Math.min(this.workCount, this.thread.getBatchLimit());
            if (this.workCount > 0) {
                this.thread.unpause();
            }
        }
    }

    @Override
    public void adjustFrameTime() {
        if (this.thread == null) {
            return;
        }
        final float variance = 0.0f;
        if (this.workCount > 0) {
            final long dt = System.nanoTime() - this.lastTime;
            // With frameTime 10 and workCount 3 this is 10 * (1 + 2 / 2.0) = 20; one task sleeps
            // exactly frameTime. The cast drops fractions, so 15.8 sleeps 15.
            final float deltaTime = this.frameTime * (1.0f + (this.workCount - 1) / 2.0f);
            if (deltaTime > 0.0f) {
                PackSources.sleepMillis((long)(int)deltaTime);
            }
            this.thread.wake();
        }
        final float increment = 0.2f;
        if (this.workCount > 0) {
            final int pending = this.thread.getPendingCount();
            // Fewer pending tasks than allowed raises frameTime by 0.2, equal or more lowers it by
            // 0.2, and idle frames lower it by 0.04.
            if (pending < this.workCount) {
                this.frameTime += increment;
            }
            if (pending > this.workCount) {
                this.frameTime -= increment;
            }
            if (pending == this.workCount) {
                this.frameTime -= increment;
            }
        }
        else {
            this.frameTime -= increment / 5.0f;
        }
        if (this.frameTime < 0.0f) {
            this.frameTime = 0.0f;
        }
        this.lastTime = System.nanoTime();
    }

    @Override
    public boolean processQueue(RenderDispatcher renderDispatcher, ChunkCache chunkCache, boolean updateAll) {
        // After this the thread exists unless construction threw, which propagates to the caller.
        this.ensureThread();
        // Every return from this method is true.
        if (renderDispatcher.renderQueue.size() <= 0) {
            return true;
        }
        int renderCount = 0;
        final int otherDistanceFactor = 4;
        int nonNullCount = 0;
        ChunkRenderer nearestChunk = null;
        float nearestDist = Float.MAX_VALUE;
        int nearestIndex = -1;
        for (int index = 0; index < renderDispatcher.renderQueue.size(); ++index) {
            final ChunkRenderer queuedChunk = (ChunkRenderer) renderDispatcher.renderQueue.get(index);
            if (queuedChunk != null) {
                // Counts entries non-null when scanned, including ones nulled later in this pass;
                // the clear and compaction checks below use this count.
                ++nonNullCount;
                // Chunks already rebuilding stay queued and are skipped by the second loop too.
                if (queuedChunk.isRebuilding) {
                    continue;
                }
                if (!queuedChunk.needsUpdate) {
                    renderDispatcher.renderQueue.set(index, null);
                }
                else {
                    float distance = queuedChunk.distanceSqTo(chunkCache);
                    final boolean tooFar = distance >= 512.0f;
                    if (!tooFar) {
                        // && binds before ||, so dirty alone forces a synchronous rebuild of any
                        // chunk under 512; otherwise it needs distance under 256, dispatcher
                        // priority and visibility.
                        if (distance < 256.0f && renderDispatcher.hasPriority() && queuedChunk.isVisible || this.dirty) {
                            if (this.thread != null) {
                                this.thread.pause();
                            }
                            queuedChunk.rebuildChunk(chunkCache);
                            queuedChunk.needsUpdate = false;
                            renderDispatcher.renderQueue.set(index, null);
                            ++renderCount;
                            continue;
                        }
                        // Other in-range chunks go to the thread with the flag true, while
                        // dispatch passes false.
                        if (this.thread != null) {
                            this.thread.enqueue(queuedChunk, true);
                            queuedChunk.needsUpdate = false;
                            renderDispatcher.renderQueue.set(index, null);
                            ++renderCount;
                            continue;
                        }
                    }
                    final boolean visible = queuedChunk.isVisible;
                    // Invisible chunks count four times as far, so a visible chunk at 300 beats an
                    // invisible one at 100, weighted to 400.
                    if (!visible) {
                        distance *= otherDistanceFactor;
                    }
                    if (nearestChunk == null) {
                        nearestChunk = queuedChunk;
                        nearestDist = distance;
                        nearestIndex = index;
                    }
                    else if (distance < nearestDist) {
                        nearestChunk = queuedChunk;
                        nearestDist = distance;
                        nearestIndex = index;
                    }
                }
            }
        }
        boolean throttled = false;
        int maxToRender = PackSources.getBudget();
        if (PackSources.isThrottled() && !renderDispatcher.hasCapacity(chunkCache)) {
            maxToRender *= 3;
            throttled = true;
        }
        if (this.thread != null) {
            // With a thread, its free slot count replaces the budget above; no free slots ends the
            // pass before dirty is cleared.
            maxToRender = this.thread.getSlots();
            if (maxToRender <= 0) {
                return true;
            }
        }
        if (nearestChunk != null) {
            this.dispatch(nearestChunk, chunkCache);
            renderDispatcher.renderQueue.set(nearestIndex, null);
            ++renderCount;
            // also dispatch chunks at roughly the same distance as the nearest one
            final float distanceLimit = nearestDist / 5.0f;
            for (int checkIndex = 0; checkIndex < renderDispatcher.renderQueue.size() && renderCount < maxToRender; ++checkIndex) {
                final ChunkRenderer candidate = (ChunkRenderer) renderDispatcher.renderQueue.get(checkIndex);
                if (candidate != null && !candidate.isRebuilding) {
                    float candidateDistance = candidate.distanceSqTo(chunkCache);
                    if (!candidate.isVisible) {
                        candidateDistance *= otherDistanceFactor;
                    }
                    if (Math.abs(candidateDistance - nearestDist) < distanceLimit) {
                        this.dispatch(candidate, chunkCache);
                        renderDispatcher.renderQueue.set(checkIndex, null);
                        ++renderCount;
                    }
                }
            }
        }
        // Only when every entry was null at the start of the pass.
        if (nonNullCount == 0) {
            renderDispatcher.renderQueue.clear();
        }
        // Compacts when the list holds over 100 entries and fewer than 80% were live, e.g. 150
        // entries with under 120 live; live entries keep their order.
        if (renderDispatcher.renderQueue.size() > 100 && nonNullCount < renderDispatcher.renderQueue.size() * 4 / 5) {
            int writeIndex = 0;
            for (int readIndex = 0; readIndex < renderDispatcher.renderQueue.size(); ++readIndex) {
                final Object value = renderDispatcher.renderQueue.get(readIndex);
                if (value != null) {
                    if (readIndex != writeIndex) {
                        renderDispatcher.renderQueue.set(writeIndex, value);
                    }
                    ++writeIndex;
                }
            }
            // Removing from the end means no remaining element has to shift.
            for (int removeIndex = renderDispatcher.renderQueue.size() - 1; removeIndex >= writeIndex; --removeIndex) {
                renderDispatcher.renderQueue.remove(removeIndex);
            }
        }
        this.dirty = false;
        return true;
    }

    /**
     * Without a thread the chunk is rebuilt inline and isRebuilding cleared here; with one, only
     * needsUpdate is cleared at enqueue time.
     */
    private void dispatch(final ChunkRenderer chunkRenderer, final ChunkCache chunkCache) {
        final UpdateThread updateThread = this.thread;
        if (updateThread != null) {
            updateThread.enqueue(chunkRenderer, false);
            chunkRenderer.needsUpdate = false;
        }
        else {
            chunkRenderer.rebuildChunk(chunkCache);
            chunkRenderer.needsUpdate = false;
            chunkRenderer.isRebuilding = false;
        }
    }

    @Override
    public void suspend() {
        if (this.thread != null) {
            this.thread.pause();
        }
    }

    @Override
    public void resume() {
        if (this.thread != null) {
            this.thread.unpause();
        }
    }

    @Override
    public void kick() {
        if (this.thread != null) {
            this.thread.wake();
        }
    }

    @Override
    public void markDirty() {
        if (this.thread != null) {
            this.thread.markDirty();
        }
        // Set even with no thread, so the next processQueue rebuilds in-range chunks on the
        // calling thread.
        this.dirty = true;
    }
}
