/*
 * Counts entries of a given type against a limit, and has a weight and an enabled flag, with both
 * capacity checks testing the same rule.
 */
package unnamed;

class LimitedCounter {
    public int limit;
    public Class type;
    public final int weight;
    public boolean enabled;
    public int count;

    /**
     * The enabled flag defaults to false, and count starts at zero.
     */
    public LimitedCounter(Class type, int weight, int limit) {
        this(type, weight, limit, false);
    }

    public LimitedCounter(Class type, int weight, int limit, boolean enabled) {
        this.type = type;
        this.weight = weight;
        this.limit = limit;
        this.enabled = enabled;
    }

    // A limit of zero means there is no limit.
    public boolean hasCapacityFor(int index) {
        return this.limit == 0 || this.count < this.limit;
    }

    /**
     * For limit 3, this returns true while count is 0, 1 or 2.
     */
    public boolean hasCapacity() {
        return this.limit == 0 || this.count < this.limit;
    }
}
