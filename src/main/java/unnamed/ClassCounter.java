package unnamed;

class ClassCounter {
    public Class type;
    public final int weight;
    public int count;
    public int maxCount;

    public ClassCounter(final Class layerClass, final int layerIndex, final int maxCount) {
        this.type = layerClass;
        this.weight = layerIndex;
        this.maxCount = maxCount;
    }

    public boolean isAvailableAt(final int level) {
        return this.maxCount == 0 || this.count < this.maxCount;
    }

    public boolean isAvailable() {
        return this.maxCount == 0 || this.count < this.maxCount;
    }
}
