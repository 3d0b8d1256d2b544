/*
 * Compares and hashes Object arrays by their contents through Arrays.equals and Arrays.hashCode;
 * the Object-typed overrides cast to Object[] and route through the two array methods.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/** A hash strategy based on the methods of {@link Arrays}. */
final class ArrayHashStrategy implements HashingStrategy, Serializable {

    private static final long serialVersionUID = -7046029254386353129L;

    public int arrayHashCode(final Object[] o) {
        return Arrays.hashCode(o);
    }

    public boolean arrayEquals(final Object[] a, final Object[] b) {
        return Arrays.equals(a, b);
    }

    @Override
    public boolean equals(final Object a, final Object b) {
        // Arguments must be Object[] or null, else the cast throws ClassCastException; nested
        // arrays compare by identity, not content.
        return arrayEquals((Object[]) a, (Object[]) b);
    }

    @Override
    public int hashCode(final Object o) {
        return arrayHashCode((Object[]) o);
    }
}
