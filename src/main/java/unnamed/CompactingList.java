package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A list whose users clear entries by setting them to null; compact() drops those entries once
 * fewer than the load factor's share of the list is in use.
 */
public class CompactingList extends ArrayList<Object> {
    private final float loadFactor;

    public CompactingList(int initialCapacity, float loadFactor) {
        super(initialCapacity);
        this.loadFactor = loadFactor;
    }

    public void compact() {
        long used = this.stream().filter(Objects::nonNull).count();
        if (used < this.size() * this.loadFactor) {
            this.removeIf(Objects::isNull);
        }
    }
}
