/*
 * Abstract base for entities that passes the world straight to the Entity constructor.
 */
package unnamed;

public abstract class BaseEntity extends Entity {
    public BaseEntity(World world) {
        super(world);
    }
}
