/*
 * Counts uses of a class against an optional cap, with a fixed weight; a maxCount of 0 means no
 * limit, otherwise the class is available while count stays below maxCount.
 */
package unnamed;

class ClassCounter {
    public Class type;
    public final int weight;
    public int count;
    public int maxCount;

    public ClassCounter(final Class type, final int weight, final int maxCount) {
        this.type = type;
        this.weight = weight;
        this.maxCount = maxCount;
    }

    public boolean isAvailableAt(final int level) {
        return this.maxCount == 0 || this.count < this.maxCount;
    }

    public boolean isAvailable() {
        return this.maxCount == 0 || this.count < this.maxCount;
    }
}
