/*
 * Combines Traversable with a raw Collection; iterator() delegates to the resettable
 * objectIterator, so both ways of iterating share one implementation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public interface Collection2 extends Traversable, Collection {
   @Override
   ResettableIterator objectIterator();

   @Deprecated
   ResettableIterator legacyIterator();

   @Override
   Object[] toArray(Object[] array);

   @Override
   default Iterator iterator() {
      return this.objectIterator();
   }
}
