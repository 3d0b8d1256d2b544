// Stand-in for the game engine's arrow: who shot it and whether it burns.
package unnamed;

public class EntityProjectile extends Entity3 {
    public Entity shootingEntity;
    public boolean ignited;

    public EntityProjectile(World world, Entity shootingEntity) {
        super(world);
        this.shootingEntity = shootingEntity;
    }

    public boolean isIgnited() {
        return this.ignited;
    }
}
