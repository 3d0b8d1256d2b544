package unnamed;

/** An entry that a KeyedEntryLookup keeps under its key. */
public class LookupEntry {
}
