/*
 * Ejects one item from a stack as a tossed item entity, then plays a sound and a smoke effect at
 * the source. The final dispense method fixes that order, while subclasses may override
 * dispenseItem and the two effect methods.
 */
package unnamed;

public class DefaultBehavior implements Transformer {
    @Override
    public final ItemStack dispense(BlockSource layout, ItemStack stack) {
        // Effects play after dispenseItem, whatever it returns.
        ItemStack result = this.dispenseItem(layout, stack);
        this.playDispenseSound(layout);
        this.spawnSmoke(layout, FacingUtil.getFacingOffset(layout.getMaxItems()));
        return result;
    }

    protected ItemStack dispenseItem(BlockSource layout, ItemStack stack) {
        Offset3 facing = FacingUtil.getFacingOffset(layout.getMaxItems());
        Vector3 position = FacingUtil.getDispensePosition(layout);
        // splitStack(1) takes one item off the stack, so the returned stack holds the remainder.
        ItemStack single = stack.splitStack(1);
        World world = layout.getWorld();
        shootProjectile(world, single, 6, facing, position);
        return stack;
    }

    public static void shootProjectile(World world, ItemStack stack, int spread, Offset3 facing, Vector3 position) {
        double x = position.getX();
        double y = position.getY();
        double z = position.getZ();
        ItemEntity entity = new ItemEntity(world, x, y - 0.3, z, stack);
        // Forward speed falls in 0.2 to 0.3; with spread 6, each axis then gets Gaussian jitter of
        // standard deviation 0.045.
        double speed = world.rand.nextDouble() * 0.1 + 0.2;
        entity.motionX = facing.getX() * speed;
        entity.motionY = 0.2f;
        entity.motionZ = facing.getZ() * speed;
        entity.motionX += world.rand.nextGaussian() * 0.0075f * spread;
        entity.motionY += world.rand.nextGaussian() * 0.0075f * spread;
        entity.motionZ += world.rand.nextGaussian() * 0.0075f * spread;
        world.spawnEntity(entity);
    }

    protected void playDispenseSound(BlockSource layout) {
        layout.getWorld().playAuxSFX(1000, layout.getColumnCount(), layout.getRowCount(), layout.getSpacing(), 0);
    }

    protected void spawnSmoke(BlockSource layout, Offset3 offset) {
        layout.getWorld().playAuxSFX(2000, layout.getColumnCount(), layout.getRowCount(), layout.getSpacing(), this.getSmokeIndex(offset));
    }

    // Maps the facing offset onto an index of a 3x3 grid.
    private int getSmokeIndex(Offset3 offset) {
        // Example: offset x 1, z 0 gives 1+1+1*3 = 5; x 0, z 0 gives the centre, 4.
        return offset.getX() + 1 + (offset.getZ() + 1) * 3;
    }
}
