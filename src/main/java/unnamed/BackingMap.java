/*
 * Keys and values share an index in two parallel arrays, and size counts the used prefix. Lookups
 * scan with Objects.equals, so null keys work. put replaces in place or appends after growing both
 * arrays through ArrayUtils.resize, and remove shifts the later entries left.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

/** The collections library's array map: keys and values in two arrays, found by equality. */
public class BackingMap implements SimpleMap {
    /**
     * Slots at and past size are nulled by remove and clear, so the arrays keep no stale
     * references.
     */
    Object[] keys = new Object[0];
    Object[] values = new Object[0];
    int size;

    private int find(Object key) {
        // The scan runs from the last entry to the first. Keys stay unique because put replaces an
        // existing key.
        for (int i = this.size; i-- != 0;) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object get(Object key) {
        int index = this.find(key);
        return index < 0 ? null : this.values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return this.find(key) >= 0;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = this.find(key);
        if (index >= 0) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        // Growth example: capacities go 0 to 1, 1 to 2, 2 to 3, 3 to 4 and 4 to 6.
        this.keys = ArrayUtils.resize(this.keys, this.size + 1);
        this.values = ArrayUtils.resize(this.values, this.size + 1);
        this.keys[this.size] = key;
        this.values[this.size++] = value;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = this.find(key);
        if (index < 0) {
            return null;
        }
        Object old = this.values[index];
        // Example: size 5 and index 1 give size 4 and tail 3, so entries 2 to 4 move to 1 to 3 and
        // slot 4 is nulled.
        int tail = --this.size - index;
        System.arraycopy(this.keys, index + 1, this.keys, index, tail);
        System.arraycopy(this.values, index + 1, this.values, index, tail);
        this.keys[this.size] = this.values[this.size] = null;
        return old;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void clear() {
        // Capacity is kept; only the filled slots are cleared.
        Arrays.fill(this.keys, 0, this.size, null);
        Arrays.fill(this.values, 0, this.size, null);
        this.size = 0;
    }

    public Set keySet() {
        return new BackingMapKeySet(this);
    }

    public Collection values() {
        return new EntrySource(this);
    }

    /** The map's entries, each a live view of its place in the arrays. */
    public ObjectList entrySet() {
        // A new list is built on each call, holding one entry for each index present at that
        // moment.
        ListBuilder entries = new ListBuilder();
        for (int i = 0; i < this.size; i++) {
            entries.add(new ArrayMapEntry(this, i));
        }
        return entries;
    }
}
