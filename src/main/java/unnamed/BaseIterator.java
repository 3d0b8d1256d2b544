package unnamed;

/** The base of the collections library's iterators; removing is not supported unless a subclass does it. */
public abstract class BaseIterator implements ResettableIterator {
}
