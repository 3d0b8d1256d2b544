/*
 * Creates a snowball entity at the given position for the entity factory.
 */
package unnamed;

final class SnowballBehavior extends EntityFactory {
    @Override
    protected Entity create(World world, Vector3 pos) {
        return new SnowballEntity(world, pos.getX(), pos.getY(), pos.getZ());
    }
}
