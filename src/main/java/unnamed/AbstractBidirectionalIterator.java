package unnamed;

/** The base of the collections library's iterators that also walk backwards. */
public abstract class AbstractBidirectionalIterator extends BaseIterator implements Sized {
}
