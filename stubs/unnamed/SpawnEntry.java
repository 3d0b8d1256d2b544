// Stand-in for the game engine's spawn list entry: a creature's class, its weight and its group size.
package unnamed;

public class SpawnEntry extends WeightedRandom.Item {
    public final Class entityClass;
    public final int minGroup;
    public final int maxGroup;

    public SpawnEntry(Class entityClass, int weight, int minGroup, int maxGroup) {
        super(weight);
        this.entityClass = entityClass;
        this.minGroup = minGroup;
        this.maxGroup = maxGroup;
    }
}
