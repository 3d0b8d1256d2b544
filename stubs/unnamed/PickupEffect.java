// Stand-in for the game engine's effect of an item flying into the entity that picks it up: a particle at the item.
package unnamed;

public class PickupEffect extends Particle {
    public final Entity3 item;
    public final Entity collector;

    public PickupEffect(World world, Entity3 item, Entity collector, float yOffset) {
        super(world, item.posX, item.posY, item.posZ);
        this.item = item;
        this.collector = collector;
    }
}
