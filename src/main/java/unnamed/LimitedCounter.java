package unnamed;

class LimitedCounter {
    public int limit;
    public Class type;
    public final int weight;
    public boolean enabled;
    public int count;

    public LimitedCounter(Class type, int value, int limit) {
        this(type, value, limit, false);
    }

    public LimitedCounter(Class type, int value, int limit, boolean enabled) {
        this.type = type;
        this.weight = value;
        this.limit = limit;
        this.enabled = enabled;
    }

    // A limit of zero means there is no limit.
    public boolean hasCapacityFor(int index) {
        return this.limit == 0 || this.count < this.limit;
    }

    public boolean hasCapacity() {
        return this.limit == 0 || this.count < this.limit;
    }
}
