// Stand-in for the game engine's effect of an item flying into the entity that picks it up.
package unnamed;

public class PickupEffect {
    public final Entity3 item;
    public final Entity collector;

    public PickupEffect(World world, Entity3 item, Entity collector, float yOffset) {
        this.item = item;
        this.collector = collector;
    }
}
