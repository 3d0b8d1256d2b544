package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Pbuffer;

/**
 * The background updater's worker. In its own GL context, which shares display lists with the
 * window's, it rebuilds the chunk renderers queued to it into their spare lists and swaps them in.
 * It works only while the game lets it (unpause), and stops at its next row of blocks or between
 * renderers when the game takes it back (wake, pause).
 */
public class UpdateThread extends Thread implements RenderUpdateListener {
    /** How many renderers it holds queued at most. */
    private static final int CAPACITY = 8;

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
        } catch (LWJGLException e) {
            throw new IllegalStateException(e);
        }
        this.ready = true;
        while (true) {
            synchronized (this) {
                while (!this.running || this.queue.isEmpty()) {
                    this.waitHere();
                }
                this.stopped = false;
                this.current = this.queue.poll();
            }
            DisplayListChunkRenderer renderer = (DisplayListChunkRenderer) this.current;
            renderer.rebuild(this);
            renderer.swapDisplayLists();
            synchronized (this) {
                renderer.isRebuilding = false;
                this.current = null;
                ++this.finished;
                this.notifyAll();
            }
        }
    }

    private void waitHere() {
        this.stopped = true;
        this.notifyAll();
        try {
            this.wait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        this.stopped = false;
    }

    @Override
    public synchronized void setPass(Pass state) {
        while (!this.running) {
            this.waitHere();
        }
    }

    /** Queues a renderer; one that is first goes before those queued. */
    public synchronized void enqueue(ChunkRenderer renderer, boolean first) {
        renderer.isRebuilding = true;
        if (first) {
            this.queue.addFirst(renderer);
        } else {
            this.queue.addLast(renderer);
        }
        this.notifyAll();
    }

    public boolean isReady() {
        return this.ready;
    }

    /** The renderers it has to rebuild. */
    public synchronized int getBatchLimit() {
        return this.queue.size() + (this.current == null ? 0 : 1);
    }

    /** The renderers that it finished since it was last resumed. */
    public synchronized int getPendingCount() {
        return this.finished;
    }

    /** How many more renderers it takes now. */
    public synchronized int getSlots() {
        return CAPACITY - this.queue.size();
    }

    public synchronized void unpause() {
        this.running = true;
        this.finished = 0;
        this.notifyAll();
    }

    /** Ends its turn: it stops at its next row or renderer, and the game goes on at once. */
    public synchronized void wake() {
        this.running = false;
    }

    /** Ends its turn and waits until it has stopped. */
    public synchronized void pause() {
        this.running = false;
        while (!this.stopped && this.isAlive()) {
            this.waitQuietly();
        }
    }

    /** Lets it finish the renderer in hand. */
    public synchronized void finish() {
        if (this.current != null) {
            this.running = true;
            this.notifyAll();
            while (this.current != null) {
                this.waitQuietly();
            }
        }
    }

    /** Drops what is queued: every renderer was marked dirty and is queued by the game again. */
    public synchronized void markDirty() {
        for (ChunkRenderer renderer : this.queue) {
            renderer.isRebuilding = false;
        }
        this.queue.clear();
    }

    private void waitQuietly() {
        try {
            this.wait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
