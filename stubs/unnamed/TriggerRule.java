// Stand-in for the game engine's pressure plate: an entity on it makes the plate check what stands on it,
// keep the signal in its metadata and give the power of that signal; while powered it checks again each
// tick rate, so that it turns off once nothing stands on it.
package unnamed;

import java.util.Random;

public abstract class TriggerRule extends Block {
    protected TriggerRule(String textureName, Material material) {
        super(material);
        this.setTextureName(textureName);
    }

    /** The metadata for a power. */
    protected abstract int getInputSignal(int power);

    /** The power for a metadata. */
    protected abstract int getOutputSignal(int meta);

    /** The power by what stands on the plate. */
    protected abstract int checkTrigger(World world, int x, int y, int z);

    // What counts as standing on the plate.
    protected BoundingBox2 getBoundingBox(int x, int y, int z) {
        return new BoundingBox2(x + 0.125, y, z + 0.125, x + 0.875, y + 0.25, z + 0.875);
    }

    @Override
    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
        if (!world.isRemote && this.getOutputSignal(world.getBlockMetadata(x, y, z)) == 0) {
            this.updateSignal(world, x, y, z);
        }
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        if (!world.isRemote && this.getOutputSignal(world.getBlockMetadata(x, y, z)) > 0) {
            this.updateSignal(world, x, y, z);
        }
    }

    private void updateSignal(World world, int x, int y, int z) {
        int power = this.checkTrigger(world, x, y, z);
        world.setBlockMetadata(x, y, z, this.getInputSignal(power), 2);
        world.notifyBlockOfNeighborChange(x, y - 1, z, this);
        if (power > 0) {
            world.scheduleBlockUpdate(x, y, z, this, this.tickRate(world));
        }
    }

    @Override
    public int tickRate(World world) {
        return 20;
    }

    @Override
    public int isProvidingWeakPower(BlockAccess world, int x, int y, int z, int side) {
        return this.getOutputSignal(world.sampleHeight(x, y, z));
    }

    @Override
    public boolean isSignalSource() {
        return true;
    }
}
