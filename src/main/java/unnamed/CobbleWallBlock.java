/*
 * Defines a wall block with a plain and a mossy variant, picked by metadata, whose shape follows
 * its four horizontal neighbours. setBlockBoundsBasedOnState asks canConnectTo about each side and
 * stretches a central post toward every side that connects. getCollisionBoundingBox reuses those
 * bounds but raises the top.
 */
package unnamed;

import java.util.List;

public class CobbleWallBlock extends Block
{
    public static final String[] VARIANT_NAMES = {"normal", "mossy"};

    public CobbleWallBlock(Block block)
    {
        super(block.material);
        setHardness(block.hardness);
        // Blast resistance is a third of the source block's, while hardness is kept unchanged.
        setResistance(block.resistance / 3.0f);
        setStepSound(block.stepSound);
        setCreativeTab(BlockType.creativeTab);
    }

    @Override
    public StatValues getIcon(int side, int meta)
    {
        // Metadata 1 uses the mossy cobblestone texture, and every other value uses plain
        // cobblestone.
        return meta == 1 ? Blocks.mossyCobblestone.getIcon(side) : Blocks.cobblestone.getIcon(side);
    }

    @Override
    public int getRenderType()
    {
        return 32;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess world, int x, int y, int z)
    {
        return false;
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z)
    {
        boolean n = canConnectTo(world, x, y, z - 1);
        boolean s = canConnectTo(world, x, y, z + 1);
        boolean w = canConnectTo(world, x - 1, y, z);
        boolean e = canConnectTo(world, x + 1, y, z);
        float minX = 0.25f;
        float maxX = 0.75f;
        float minZ = 0.25f;
        float maxZ = 0.75f;
        float maxY = 1.0f;

        // For example, with only north and south connected, Z spans 0 to 1, then the straight-run
        // branch narrows X to 0.3125–0.6875 and lowers the top to 0.8125. Adding an east neighbour
        // skips that branch and leaves full height with X from 0.25 to 1.
        if (n) minZ = 0.0f;
        if (s) maxZ = 1.0f;
        
        if (w) minX = 0.0f;
        if (e) maxX = 1.0f;
        
        // Straight segments without a post are thinner and lower
        if (n && s && !w && !e)
        {
            maxY = 0.8125f;
            minX = 0.3125f;
            maxX = 0.6875f;
        }
        else if (!n && !s && w && e)
        {
            maxY = 0.8125f;
            minZ = 0.3125f;
            maxZ = 0.6875f;
        }
        setBlockBounds(minX, 0.0f, minZ, maxX, maxY, maxZ);
    }

    @Override
    public BoundingBox2 getCollisionBoundingBox(World world, int x, int y, int z)
    {
        setBlockBoundsBasedOnState(world, x, y, z);
        // Set after the bounds are computed, so collision reaches 1.5 even where the shape stops
        // at 0.8125.
        maxY = 1.5;
        return super.getCollisionBoundingBox(world, x, y, z);
    }

    public boolean canConnectTo(BlockAccess world, int x, int y, int z)
    {
        Block block = world.getBlockState(x, y, z);
        // Another block of this class, or the barrier, always connects. Anything else must be
        // opaque in both material and cube and must not use the excluded material.
        return block != this && block != Blocks.barrier ? (block.material.isOpaque() && block.isOpaqueCube() ? block.material != Material.excludedMaterial : false) : true;
    }

    @Override
    public void getSubBlocks(BlockBehavior item, BlockType tab, List list)
    {
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
    }

    @Override
    public int getDroppedMeta(int meta)
    {
        return meta;
    }

    @Override
    public boolean canPlaceBlockOnSide(BlockAccess world, int x, int y, int z, int side)
    {
        // Only placement against side 0 is checked by the parent; all other sides are accepted.
        return side == 0 ? super.canPlaceBlockOnSide(world, x, y, z, side) : true;
    }

    @Override
    public void registerBlockIcons(IconRegister iconRegister)
    {
    }
}
