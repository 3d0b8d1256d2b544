/*
 * Iterates a BackingMap's keys array from 0 up to the map's size, rereading size on each check;
 * calling next past the end throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Walks the keys of an array map. */
class MapKeyIterator extends BaseIterator {
    final BackingMap map;
    int index;

    MapKeyIterator(BackingMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.size;
    }

    @Override
    public Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        return this.map.keys[this.index++];
    }
}
