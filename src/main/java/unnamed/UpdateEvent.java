package unnamed;

/**
 * Posted by the game on each tick of its world.
 */
public class UpdateEvent extends StructureComponentBase {
    private final World world;

    public UpdateEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return this.world;
    }
}
