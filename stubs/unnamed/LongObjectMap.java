// Stand-in for the game engine's map with long keys.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongObjectMap<V> {
    private final Map<Long, V> values = new HashMap<>();

    public V get(long key) {
        return this.values.get(key);
    }

    public void put(long key, V value) {
        this.values.put(key, value);
    }

    public V remove(long key) {
        return this.values.remove(key);
    }
}
