package unnamed;

import java.util.Iterator;

/** An iterator of the collections library. */
public interface ResettableIterator extends Iterator {
}
