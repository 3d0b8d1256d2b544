package unnamed;

/** How a hash collection of the collections library compares and hashes its elements. */
public interface HashingStrategy {
    boolean equals(Object a, Object b);

    int hashCode(Object o);
}
