package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps arrays of one element type that were released, up to a number of them, and hands them out
 * again instead of new ones.
 */
public class ObjectPool {
    private final Class elementType;
    private final int maxCached;
    private final Deque<Object> cached = new ArrayDeque<>();

    public ObjectPool(Class elementType, int maxCached) {
        this.elementType = elementType;
        this.maxCached = maxCached;
    }

    public synchronized Object acquire(int size) {
        Object array = this.cached.poll();
        return array != null && Array.getLength(array) == size ? array : Array.newInstance(this.elementType, size);
    }

    public synchronized void release(Object array) {
        if (array != null && this.cached.size() < this.maxCached) {
            this.cached.push(array);
        }
    }
}
