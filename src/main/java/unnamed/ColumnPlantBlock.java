/*
 * A thin column block that nothing collides with and that grows upward on random ticks. It grows
 * when it stands on glowstone or has valid support, has air above, and would stay at most three
 * blocks tall. Each growing tick raises its metadata. At 15, a new block goes above and the count
 * resets to 0, so one block grows per 16 such ticks. A block that loses support drops redstone and
 * turns to air. Its colour comes from the world's entry at its column.
 */
package unnamed;

import java.util.Random;

public class ColumnPlantBlock extends Block {

    protected ColumnPlantBlock() {
        super(Material.circuits);
        float f = 0.375F;
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
        this.setTickRandomly(true);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        // Glowstone below skips the support check. Otherwise canPlaceAndConnect may remove the
        // block and return false.
        if (world.getBlock(x, y - 1, z) == Blocks.glowstone || canPlaceAndConnect(world, x, y, z)) {
            if (world.isAirBlock(x, y + 1, z)) {
                int counter = 1;
                // counter ends at 1 plus the number of these blocks directly below.
                while ((world.getBlock(x, y - counter, z) == this)) {
                    counter++;
                }

                // With one block of this kind below, counter is 2 and it grows. With two below,
                // counter is 3 and it stops, so columns top out at three.
                if (counter < 3) {
                    int metadata = world.getBlockMetadata(x, y, z);
                    if (metadata == 15) {
                        world.setBlock(x, y + 1, z, this);
                        world.setBlockMetadata(x, y, z, 0, 4);
                    } else {
                        world.setBlockMetadata(x, y, z, metadata + 1, 4);
                    }
                }
            }
        }

    }

    @Override
    public boolean canConnectTo(World world, int x, int y, int z) {
        Block block = world.getBlock(x, y - 1, z);
        // Standing on another column block is always valid.
        if (block == this) {
            return true;
        } else if (block == Blocks.air || block == Blocks.pistonBase || block == Blocks.pistonExtension) {
            // Over air or a piston, it needs a GROUND block at y-1 beside the block below on one
            // of the four sides.
            return world.getBlock(x - 1, y - 1, z).getMaterial() == Material.GROUND ? true : (world.getBlock(x + 1, y - 1, z).getMaterial() == Material.GROUND ? true : (world.getBlock(x, y - 1, z - 1).getMaterial() == Material.GROUND ? true : world.getBlock(x, y - 1, z + 1).getMaterial() == Material.GROUND));
        } else {
            return false;
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, Block block) {
        // Called only for its side effect of dropping an unsupported block.
        canPlaceAndConnect(world, x, y, z);
    }

    protected final boolean canPlaceAndConnect(World world, int x, int y, int z) {
        if (!isValidConnection(world, x, y, z)) {
            // The drop reads the metadata before the block is cleared.
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockToAir(x, y, z);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isValidConnection(World world, int meta, int x, int y) {
        // The three ints are passed straight through as coordinates.
        return canConnectTo(world, meta, x, y);
    }

    @Override
    public BoundingBox2 getCollisionBoundingBox(World world, int x, int y, int z) {
        // No collision box, so entities pass through.
        return null;
    }

    @Override
    public BlockBehavior getItemDropped(int meta, Random random, int fortune) {
        return Items2.redstone;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 1;
    }

    @Override
    public BlockBehavior getItem(World world, int x, int y, int z) {
        return Items2.redstone;
    }

    @Override
    public int colorMultiplier(BlockAccess world, int x, int y, int z) {
        return world.lookupEntry(x, z).getColorMultiplier(x, y, z);
    }

}
