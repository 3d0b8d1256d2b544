/*
 * Dispenses the item as a SpawnedEntity in front of the source. If the front block is water, the
 * entity spawns one block higher. If it is air with water below, it spawns at the front height. In
 * any other case the stack goes to a plain DefaultBehavior.
 */
package unnamed;

final class BoatBehavior extends DefaultBehavior {
    private final DefaultBehavior defaultBehavior;

    BoatBehavior() {
        defaultBehavior = new DefaultBehavior();
    }

    @Override
    public ItemStack dispenseItem(final BlockSource blockSource, final ItemStack itemStack) {
        final Offset3 offset = FacingUtil.getOffset(blockSource.getFacing());
        final World world = blockSource.getWorld();
        // The entity starts 1.125 blocks out along the facing, e.g. getX 10.5 with offset x 1
        // gives 11.625.
        final double x = blockSource.getX() + offset.getX() * 1.125f;
        final double y = blockSource.getY() + offset.getY() * 1.125f;
        final double z = blockSource.getZ() + offset.getZ() * 1.125f;
        final int blockX = blockSource.getBlockX() + offset.getX();
        final int blockY = blockSource.getBlockY() + offset.getY();
        final int blockZ = blockSource.getBlockZ() + offset.getZ();
        final Material material = world.getBlockState(blockX, blockY, blockZ).getMaterial();
        double yOffset;
        if (Material.WATER.equals(material)) {
            yOffset = 1.0;
        } else {
            // Falls back unless the front block is air and the block under it is water.
            if (!Material.AIR.equals(material) || !Material.WATER.equals(world.getBlockState(blockX, blockY - 1, blockZ).getMaterial())) {
                return defaultBehavior.dispense(blockSource, itemStack);
            }
            yOffset = 0.0;
        }
        world.spawnEntity(new SpawnedEntity(world, x, y + yOffset, z));
        // One item is taken only when an entity was spawned.
        itemStack.shrink(1);
        return itemStack;
    }

    @Override
    protected void playDispenseSound(final BlockSource blockSource) {
        // Plays world event 1000 at the source block.
        blockSource.getWorld().playAuxSFX(1000, blockSource.getBlockX(), blockSource.getBlockY(), blockSource.getBlockZ(), 0);
    }
}
