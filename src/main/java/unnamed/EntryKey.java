package unnamed;

import java.util.Objects;

/** The key that a KeyedEntryLookup finds its entries by: a name, an id and a flag. */
public class EntryKey {
    public String name;
    public int id;
    public boolean enabled;

    public EntryKey(String name, int id, boolean enabled) {
        this.name = name;
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryKey && Objects.equals(((EntryKey) other).name, this.name) && ((EntryKey) other).id == this.id && ((EntryKey) other).enabled == this.enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.id, this.enabled);
    }
}
