package unnamed;

public interface BidirectionalIterator extends ResettableIterator, Sized {
    int remap(int index);
}
