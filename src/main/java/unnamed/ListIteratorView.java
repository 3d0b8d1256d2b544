package unnamed;

import java.util.ListIterator;

/** A list iterator of the collections library. */
public interface ListIteratorView extends ListIterator, BidirectionalIterator {
}
