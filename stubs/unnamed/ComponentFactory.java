// Stand-in for the game engine's dispenser behaviour that shoots a projectile: the projectile made at the
// point out of the facing side is aimed that way, slightly up, and spawned; one item is used; the sound is
// a shot's.
package unnamed;

public abstract class ComponentFactory extends DefaultBehavior {
    @Override
    protected ItemStack dispenseItem(BlockSource layout, ItemStack stack) {
        World world = layout.getWorld();
        Offset3 facing = FacingUtil.getFacingOffset(layout.getMaxItems());
        Projectile projectile = this.createComponent(world, FacingUtil.getDispensePosition(layout));
        projectile.setHeading(facing.getX(), facing.getY() + 0.1F, facing.getZ(), 1.1F, 6.0F);
        world.spawnEntityInWorld((Entity) projectile);
        stack.shrink(1);
        return stack;
    }

    protected abstract Projectile createComponent(World world, Vector3 position);

    @Override
    protected void playDispenseSound(BlockSource layout) {
        layout.getWorld().playAuxSFX(1002, layout.getColumnCount(), layout.getRowCount(), layout.getSpacing(), 0);
    }
}
