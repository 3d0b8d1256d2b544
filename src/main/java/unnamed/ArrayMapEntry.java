/*
 * Gives a Map.Entry view of one slot in a BackingMap's parallel keys and values arrays. Every read
 * and write goes straight to the arrays at the stored index, so the entry shows later changes to
 * that slot. equals and hashCode follow the Map.Entry rules: keys and values compared with null
 * handling, and key hash XOR value hash.
 */
package unnamed;

import java.util.Map;

final class ArrayMapEntry implements IndexedEntryOwner, Map.Entry {
    final BackingMap owner;
    /**
     * Not final, so the slot an entry points at can be reassigned; the one-argument constructor
     * leaves it at 0.
     */
    int index;

    ArrayMapEntry(BackingMap map, int index) {
        this.owner = map;
        this.index = index;
    }

    ArrayMapEntry(BackingMap backing) {
        this.owner = backing;
    }

    @Override
    public Object getKey() {
        return this.owner.keys[this.index];
    }

    @Override
    public Object getValue() {
        return this.owner.values[this.index];
    }

    @Override
    public Object setValue(Object inputValue) {
        // Writes into the owner's shared array, so the new value is seen through the map itself
        // and returned old value reflects the slot's prior content.
        Object oldVal = this.owner.values[this.index];
        this.owner.values[this.index] = inputValue;
        return oldVal;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry otherEntry = (Map.Entry)obj;
        return (this.owner.keys[this.index] == null
                ? otherEntry.getKey() == null
                : this.owner.keys[this.index].equals(otherEntry.getKey())) && (this.owner.values[this.index] == null
                ? otherEntry.getValue() == null
                : this.owner.values[this.index].equals(otherEntry.getValue()));
    }

    @Override
    public int hashCode() {
        // XOR of key and value hashes, with null counting as 0, so equal entries from other Map
        // implementations hash the same.
        return (this.owner.keys[this.index] == null ? 0 : this.owner.keys[this.index].hashCode()) ^
                (this.owner.values[this.index] == null ? 0 : this.owner.values[this.index].hashCode());
    }

    @Override
    public String toString() {
        return this.owner.keys[this.index] + "=>" + this.owner.values[this.index];
    }
}
