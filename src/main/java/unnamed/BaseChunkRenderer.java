package unnamed;

/**
 * Abstract base class that only forwards the world to Entity.
 */
public abstract class BaseChunkRenderer extends Entity {
    public BaseChunkRenderer(World world) {
        super(world);
    }
}
