package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** A set of the collections library, walked by the library's iterator. */
public abstract class AbstractSetView extends AbstractSet {
    public abstract ResettableIterator createIterator();

    @Override
    public Iterator iterator() {
        return this.createIterator();
    }
}
