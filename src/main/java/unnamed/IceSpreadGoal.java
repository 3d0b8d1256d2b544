package unnamed;

public class IceSpreadGoal extends BlockBehavior {
    protected PathfinderConfig owner;

    public IceSpreadGoal(PathfinderConfig entity) {
        owner = entity;
        mutexBits = 1;
        setControlBits(entity.getControlBits());
        setType(BlockType.TARGET);
    }

    @Override
    public boolean onUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int face, float localX, float localY, float localZ) {
        if (!player.canUse(x, y, z, face, stack)) {
            return false;
        } else {
            Block block = world.getBlock(x, y, z);

            if (face != 0 && world.getBlock(x, y + 1, z).getMaterial() == Material.AIR) {
                if (block == Blocks.WATER || block == Blocks.FLOWING_WATER) {
                    Block block1 = Blocks.FROSTED_ICE;
                    world.spawnParticle((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F, block1.behavior.getParticleName(), (block1.behavior.getParticleSpeedX() + 1.0F) / 2.0F, block1.behavior.getParticleSpeedY() * 0.8F);

                    if (world.isRemote) {
                        return true;
                    } else {
                        world.setBlock(x, y, z, block1);
                        stack.damageItem(1, player);
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public boolean isInterruptible() {
        return true;
    }

    public String describe() {
        return this.owner.toString();
    }
}
