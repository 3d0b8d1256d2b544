/*
 * Spends a self-tuning slice of time each frame on compiling render tasks. processQueue calls
 * updateQueue again and again until no tasks are left or a nanosecond deadline passes, then
 * changes the time budget for the next call. updateQueue first resumes a task left unfinished,
 * then drops stale tasks, rebuilds very close tasks at once when the dispatcher grants priority,
 * and compiles the nearest task along with others at a similar distance. advanceTask keeps a task
 * it could not finish in time in currentTask so that later passes pick it up again; flush and
 * suspend rebuild that task right away.
 */
package unnamed;

import java.util.List;

public class TimedTaskRunner implements PathSearchScheduler {
    private long lastStartNanos = 0L;
    private long startNanos = 0L;
    /**
     * Time allowed for each processQueue call. It starts at 10 ms, is tuned after every call and
     * is never allowed to fall below zero.
     */
    private long timeBudgetNanos = 10000000L;
    /**
     * The task whose compilation ran past the deadline; it is resumed before any new task is
     * chosen.
     */
    private DisplayListRenderer currentTask = null;
    /**
     * Tasks finished during the current processQueue call, added up over all updateQueue passes.
     */
    private int completedCount = 0;
    /**
     * Non-null tasks counted in the latest updateQueue pass, including stale ones and currentTask;
     * zero means nothing is left.
     */
    private int pendingCount = 0;

    @Override
    public void init() {
    }

    @Override
    public void kick() {
    }

    @Override
    public ChunkRenderer createTask(World world, List tileEntities, int x, int y, int z, int displayListBase) {
        return new DisplayListRenderer(world, tileEntities, x, y, z, displayListBase);
    }

    @Override
    public boolean processQueue(RenderDispatcher dispatcher, ChunkCache cache, boolean force) {
        this.lastStartNanos = this.startNanos;
        this.startNanos = System.nanoTime();
        long deadline = this.startNanos + this.timeBudgetNanos;
        // When throttled and the dispatcher has no spare capacity, the target count is tripled,
        // which makes the budget grow faster.
        int baseSlice = PackSources.getBudget();
        if (PackSources.isThrottled() && !dispatcher.hasCapacity(cache)) {
            baseSlice *= 3;
        }
        this.completedCount = 0;

        // The deadline is checked after the body, so at least one pass runs even when the budget
        // is zero. Comparing by subtraction stays correct even if nanoTime wraps around.
        do {
            this.pendingCount = 0;
            this.updateQueue(dispatcher, cache, force);
        } while(this.pendingCount > 0 && System.nanoTime() - deadline < 0L);

        // Grow or shrink the time budget depending on how much work was completed versus the target
        if (this.pendingCount > 0) {
            // Example: base slice 5 with 3 pending gives a target of 3. Finishing 4 cuts the
            // budget by 0.8 ms, finishing 2 adds 0.4 ms, and finishing exactly 3 leaves it
            // unchanged.
            int targetSlice = Math.min(baseSlice, this.pendingCount);
            long sliceTime = 400000L;
            if (this.completedCount > targetSlice) {
                this.timeBudgetNanos -= 2L * sliceTime;
            }

            if (this.completedCount < targetSlice) {
                this.timeBudgetNanos += sliceTime;
            }
        } else {
            // Once the queue is drained, the budget slowly shrinks by 0.2 ms per call.
            this.timeBudgetNanos -= 200000L;
        }

        if (this.timeBudgetNanos < 0L) {
            this.timeBudgetNanos = 0L;
        }

        return this.completedCount > 0;
    }

    private void updateQueue(RenderDispatcher dispatcher, ChunkCache cache, boolean force) {
        this.pendingCount = 0;
        boolean active = true;
        float bestDistance;
        DisplayListRenderer nearest;
        // If a resumed task is still unfinished, active becomes false and no new task is started
        // in this pass.
        if (this.currentTask != null) {
            ++this.pendingCount;
            active = this.advanceTask(this.currentTask);
            if (active) {
                ++this.completedCount;
            }
        }

        if (dispatcher.taskList.size() > 0) {
            int invisiblePenalty = 4;
            nearest = null;
            bestDistance = Float.MAX_VALUE;
            int nearestIndex = -1;

            for(int i = 0; i < dispatcher.taskList.size(); ++i) {
                DisplayListRenderer task = (DisplayListRenderer)dispatcher.taskList.get(i);
                if (task != null) {
                    ++this.pendingCount;
                    // Stale entries are set to null but were already counted as pending above.
                    if (!task.needsUpdate) {
                        dispatcher.taskList.set(i, null);
                    } else {
                        float distance = task.distanceSqTo((Entity3)cache);
                        // 256 is a squared distance, so this covers tasks within 16 units.
                        if (distance <= 256.0F && dispatcher.hasPriority()) {
                            task.rebuild();
                            task.needsUpdate = false;
                            dispatcher.taskList.set(i, null);
                            ++this.completedCount;
                        } else {
                            // Example: an invisible task at 100 ranks as 400 and comes after a
                            // visible task at 300.
                            if (!task.isVisible) {
                                distance *= (float)invisiblePenalty;
                            }

                            // When distances are equal, the task with the lower index is kept.
                            if (nearest == null) {
                                nearest = task;
                                bestDistance = distance;
                                nearestIndex = i;
                            } else if (distance < bestDistance) {
                                nearest = task;
                                bestDistance = distance;
                                nearestIndex = i;
                            }
                        }
                    }
                }
            }

            if (this.currentTask == null || active) {
                if (nearest != null) {
                    dispatcher.taskList.set(nearestIndex, null);
                    // An unfinished task stays in currentTask and this pass ends.
                    if (!this.advanceTask(nearest)) {
                        return;
                    }

                    ++this.completedCount;
                    if (System.nanoTime() > this.startNanos + this.timeBudgetNanos) {
                        return;
                    }

                    // Also process tasks at roughly the same distance as the nearest one
                    float threshold = bestDistance / 5.0F;

                    for(int i = 0; i < dispatcher.taskList.size(); ++i) {
                        DisplayListRenderer task = (DisplayListRenderer)dispatcher.taskList.get(i);
                        if (task != null) {
                            float distance = task.distanceSqTo((Entity3)cache);
                            if (!task.isVisible) {
                                distance *= (float)invisiblePenalty;
                            }

                            if (Math.abs(distance - bestDistance) < threshold) {
                                dispatcher.taskList.set(i, null);
                                if (!this.advanceTask(task)) {
                                    return;
                                }

                                ++this.completedCount;
                                if (System.nanoTime() > this.startNanos + this.timeBudgetNanos) {
                                    break;
                                }
                            }
                        }
                    }
                }

                // A count of zero means every slot is null, so the list is simply emptied.
                if (this.pendingCount == 0) {
                    dispatcher.taskList.clear();
                }

                // Compact the list: move non-null entries to the front, then trim the tail
                if (dispatcher.taskList.size() > 100 && this.pendingCount < dispatcher.taskList.size() * 4 / 5) {
                    int write = 0;

                    for(int read = 0; read < dispatcher.taskList.size(); ++read) {
                        Object value = dispatcher.taskList.get(read);
                        if (value != null) {
                            if (read != write) {
                                dispatcher.taskList.set(write, value);
                            }

                            ++write;
                        }
                    }

                    // Removing from the end means no elements have to be shifted.
                    for(int i = dispatcher.taskList.size() - 1; i >= write; --i) {
                        dispatcher.taskList.remove(i);
                    }
                }
            }
        }

    }

    /**
     * needsUpdate is cleared before compiling. When compileLayers misses the deadline, the task is
     * stored in currentTask for resuming and the method returns false.
     */
    private boolean advanceTask(DisplayListRenderer task) {
        long deadline = this.startNanos + this.timeBudgetNanos;
        task.needsUpdate = false;
        if (!task.compileLayers(deadline)) {
            this.currentTask = task;
            return false;
        } else {
            task.swapLists();
            this.currentTask = null;
            return true;
        }
    }

    @Override
    public void update(RenderDispatcher dispatcher, ChunkCache cache) {
    }

    @Override
    public void markDirty() {
    }

    @Override
    public void adjustFrameTime() {
    }

    @Override
    public void flush() {
        // Finishes the stored task with a full rebuild that has no deadline, so that no
        // half-compiled task is left behind.
        if (this.currentTask != null) {
            this.currentTask.rebuild();
            this.currentTask = null;
        }

    }

    @Override
    public void resume() {
    }

    @Override
    public void suspend() {
        this.flush();
    }


}
