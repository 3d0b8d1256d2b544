package unnamed;

/** An iterator of the collections library that also walks backwards. */
public interface Sized {
    boolean hasPrevious();

    Object previous();
}
