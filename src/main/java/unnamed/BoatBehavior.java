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
        final double x = blockSource.getX() + offset.getX() * 1.125f;
        final double y = blockSource.getY() + offset.getY() * 1.125f;
        final double z = blockSource.getZ() + offset.getZ() * 1.125f;
        final int n = blockSource.getBlockX() + offset.getX();
        final int n2 = blockSource.getBlockY() + offset.getY();
        final int n3 = blockSource.getBlockZ() + offset.getZ();
        final Material material = world.getBlockState(n, n2, n3).getMaterial();
        double n4;
        if (Material.WATER.equals(material)) {
            n4 = 1.0;
        } else {
            if (!Material.AIR.equals(material) || !Material.WATER.equals(world.getBlockState(n, n2 - 1, n3).getMaterial())) {
                return defaultBehavior.dispense(blockSource, itemStack);
            }
            n4 = 0.0;
        }
        world.spawnEntity(new SpawnedEntity(world, x, y + n4, z));
        itemStack.shrink(1);
        return itemStack;
    }

    @Override
    protected void playFailSound(final BlockSource blockSource) {
        blockSource.getWorld().playAuxSFX(1000, blockSource.getBlockX(), blockSource.getBlockY(), blockSource.getBlockZ(), 0);
    }
}
