// Stand-in for the game engine's projectile dispenser behaviour under the name whose hook makes the
// projectile as an entity; also the spawning of an entity by its kind's id (a spawn egg's damage value).
package unnamed;

public abstract class EntityFactory extends ComponentFactory {
    @Override
    protected Projectile createComponent(World world, Vector3 position) {
        return (Projectile) this.create(world, position);
    }

    protected abstract Entity create(World world, Vector3 position);

    /** Spawns an entity of a kind at a place; the stand-in makes a plain mob whatever the kind. */
    public static Entity3 spawnEntity(World world, int id, double x, double y, double z) {
        EntityLiving entity = new EntityLiving();
        entity.worldObj = world;
        entity.posX = x;
        entity.posY = y;
        entity.posZ = z;
        world.spawnEntityInWorld(entity);
        return entity;
    }
}
