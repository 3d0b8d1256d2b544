package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of an array map, as a collection. */
class EntrySource extends AbstractCollection {
    final BackingMap map;

    EntrySource(BackingMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new MappedEntryIterator(this);
    }

    @Override
    public int size() {
        return this.map.size;
    }
}
