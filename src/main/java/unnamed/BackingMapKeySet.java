/*
 * Exposes a BackingMap's keys as a set view that keeps no state of its own: size, lookups,
 * removal, clearing and iteration all read or change the wrapped map directly.
 */
package unnamed;

import java.util.Iterator;

final class BackingMapKeySet extends AbstractSetView {
   final BackingMap map;

   BackingMapKeySet(BackingMap map) {
      this.map = map;
   }

   @Override
   public ResettableIterator createIterator() {
      return new MapKeyIterator(this.map);
   }

   @Override
   public int size() {
      return this.map.size;
   }

   @Override
   public boolean contains(Object key) {
      return this.map.containsKey(key);
   }

   @Override
   public boolean remove(Object key) {
      // Removal success comes from a change in the map's size, so removing an absent key returns
      // false.
      int sizeBefore = this.map.size;
      this.map.remove(key);
      return this.map.size != sizeBefore;
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   @Override
   public Iterator iterator() {
      return this.createIterator();
   }
}
