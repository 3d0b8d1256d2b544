/*
 * A resettable, sized iterator that can also step back through back, which takes a count.
 */
package unnamed;

public interface BidirectionalIterator extends ResettableIterator, Sized {
    int back(int count);
}
