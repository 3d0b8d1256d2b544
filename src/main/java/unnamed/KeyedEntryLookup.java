/*
 * Finds entries by name, id and flag, refilling one reused key object on each call instead of
 * allocating a new one.
 */
package unnamed;

public class KeyedEntryLookup extends BackingMap {
    private EntryKey key = new EntryKey(null, 0, false);

    public LookupEntry lookup(String name, int id, boolean enabled) {
        this.key.name = name;
        this.key.id = id;
        this.key.enabled = enabled;
        return (LookupEntry)this.get(this.key);
    }
}
