package unnamed;

/** An entry of a map of the collections library that stands at an index of the map's arrays. */
public interface IndexedEntryOwner extends MapEntry {
}
