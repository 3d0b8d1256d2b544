package unnamed;

/** Something of the collections library that its iterator walks. */
public interface Traversable extends Iterable {
    ResettableIterator objectIterator();
}
