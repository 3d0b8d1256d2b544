package unnamed;

public class KeyedEntryLookup extends BackingMap {
    private EntryKey key = new EntryKey(null, 0, false);

    public LookupEntry lookup(String name, int id, boolean flag) {
        this.key.name = name;
        this.key.id = id;
        this.key.enabled = flag;
        return (LookupEntry)this.get(this.key);
    }
}
