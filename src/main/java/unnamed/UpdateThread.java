package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Pbuffer;

/**
 * The background updater's worker. In its own GL context, which shares display lists with the
 * window's, it rebuilds the chunk renderers queued to it into their spare lists and swaps them in.
 * It works only while the game lets it (unpause), and stops at its next row of blocks or between
 * renderers when the game takes it back (wake, pause). Interrupting it ends it.
 */
public class UpdateThread extends Thread implements RenderUpdateListener {
    /** How many renderers it holds queued at most. */
    private static final int CAPACITY = 8;

    private final Object lock = new Object();
    private final Pbuffer context;
    private final Deque<ChunkRenderer> queue = new ArrayDeque<>();
    private ChunkRenderer current;
    private boolean running;
    private boolean stopped = true;
    private volatile boolean ready;
    private int finished;

    public UpdateThread(Pbuffer context) {
        super("Chunk update thread");
        this.context = context;
        this.setDaemon(true);
    }

    @Override
    public void run() {
        try {
            this.context.makeCurrent();
            this.ready = true;
            while (true) {
                synchronized (this.lock) {
                    while (!this.running || this.queue.isEmpty()) {
                        this.waitHere();
                    }
                    this.stopped = false;
                    this.current = this.queue.poll();
                }
                DisplayListChunkRenderer renderer = (DisplayListChunkRenderer) this.current;
                renderer.rebuild(this);
                renderer.swapDisplayLists();
                synchronized (this.lock) {
                    renderer.isRebuilding = false;
                    this.current = null;
                    ++this.finished;
                    this.lock.notifyAll();
                }
            }
        } catch (LWJGLException | InterruptedException e) {
            synchronized (this.lock) {
                this.stopped = true;
                this.lock.notifyAll();
            }
        }
    }

    // Called holding the lock.
    private void waitHere() throws InterruptedException {
        this.stopped = true;
        this.lock.notifyAll();
        this.lock.wait();
        this.stopped = false;
    }

    @Override
    public void setPass(Pass state) {
        synchronized (this.lock) {
            try {
                while (!this.running) {
                    this.waitHere();
                }
            } catch (InterruptedException e) {
                // Ends the rebuild; the thread ends at the next wait.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Queues a renderer; one that is first goes before those queued. */
    public void enqueue(ChunkRenderer renderer, boolean first) {
        synchronized (this.lock) {
            renderer.isRebuilding = true;
            if (first) {
                this.queue.addFirst(renderer);
            } else {
                this.queue.addLast(renderer);
            }
            this.lock.notifyAll();
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    /** The renderers it has to rebuild. */
    public int getBatchLimit() {
        synchronized (this.lock) {
            return this.queue.size() + (this.current == null ? 0 : 1);
        }
    }

    /** The renderers that it finished since it was last unpaused. */
    public int getPendingCount() {
        synchronized (this.lock) {
            return this.finished;
        }
    }

    /** How many more renderers it takes now. */
    public int getSlots() {
        synchronized (this.lock) {
            return CAPACITY - this.queue.size();
        }
    }

    public void unpause() {
        synchronized (this.lock) {
            this.running = true;
            this.finished = 0;
            this.lock.notifyAll();
        }
    }

    /** Ends its turn: it stops at its next row or renderer, and the game goes on at once. */
    public void wake() {
        synchronized (this.lock) {
            this.running = false;
        }
    }

    /** Ends its turn and waits until it has stopped. */
    public void pause() {
        synchronized (this.lock) {
            this.running = false;
            while (!this.stopped && this.isAlive()) {
                this.waitForWorker();
            }
        }
    }

    /** Lets it finish the renderer in hand. */
    public void finish() {
        synchronized (this.lock) {
            if (this.current != null) {
                this.running = true;
                this.lock.notifyAll();
                while (this.current != null && this.isAlive()) {
                    this.waitForWorker();
                }
            }
        }
    }

    /** Drops what is queued: every renderer was marked dirty and is queued by the game again. */
    public void markDirty() {
        synchronized (this.lock) {
            for (ChunkRenderer renderer : this.queue) {
                renderer.isRebuilding = false;
            }
            this.queue.clear();
        }
    }

    // Called holding the lock, by the game's thread.
    private void waitForWorker() {
        try {
            this.lock.wait(100L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
