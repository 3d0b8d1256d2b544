/*
 * Models stackable snow whose low three metadata bits hold its layer count, used to size its
 * bounds and collision box. Placement and neighbor changes check the block below, and unsupported
 * snow drops and turns to air. Random ticks melt it the same way when block light exceeds 11.
 * Harvesting drops one snowball per layer.
 */
package unnamed;

import java.util.Random;

public class SnowBlock extends Block {
	
	protected SnowBlock() {
		super(Material.snow);
		setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
		setTickRandomly(true);
		setCreativeTab(BlockType.decorations);
		setLayers(0);
	}
	
	@Override
	public void registerIcons(IconRegister iconRegister){
		textureSprite = iconRegister.registerIcon("snow");
	}
	
	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		// The box is one layer lower than the bounds from setLayers: meta 3 gives 0.375, and meta
		// 0 gives a flat box.
		int height = world.getBlockMetadata(x, y, z) & 7;
		return AxisAlignedBB.create(x + minX, y + minY, z + minZ, x + maxX, y + height * 0.125f, z + maxZ);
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
	public void onPlaced() {
		setLayers(0);
	}

	@Override
	public void updateHeight(BlockAccess blockAccess, int x, int y, int z) {
		setLayers(blockAccess.sampleHeight(x, y, z));
	}
	
	protected void setLayers(int meta) {
		// Each layer adds 2/16 of a block: meta 0 gives 0.125 and meta 7 gives a full 1.0.
		setBlockBounds(0, 0, 0, 1, 2 * (1 + (meta & 7)) / 16f, 1);
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		Block block = world.getBlock(x, y - 1, z);
		// Air and ice below never support snow.
		if (block != Blocks.air && block != Blocks.ice) {
			if (block.getMaterial() == Material.leaves) return true;
			// Another snow block below supports this one only when it is full, meaning meta 7.
			if (block == this && (world.getBlockMetadata(x, y - 1, z) & 7) == 7) return true;
			return block.isOpaqueCube() && block.material.isSolid();
		}
		return false;
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, Block block) {
		breakIfUnsupported(world, x, y, z);
	}
	
	/**
	 * Returns false after removing the block, or true when it still has support.
	 */
	private boolean breakIfUnsupported(World world, int x, int y, int z) {
		if (!canPlaceBlockAt(world, x, y, z)) {
			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockToAir(x, y, z);
			return false;
		}
		return true;
	}
	
	@Override
	public void onBlockHarvested(World world, EntityPlayer player, int x, int y, int z, int meta) {
		// Layer count decides the drop: meta 2 gives (2 & 7) + 1 = 3 snowballs.
		dropBlockAsItem(world, x, y, z, new ItemStack(Items2.snowball, (meta & 7) + 1, 0));
		world.setBlockToAir(x, y, z);
		player.addStat(StatList.mineBlockStatArray[Block.getIdFromBlock(this)], 1);
	}
	
	@Override
	public BlockBehavior getItemDropped(int i, Random random, int j) {
		return Items2.snowball;
	}
	
	@Override
	public int quantityDropped(Random random) {
		return 0;
	}
	
	@Override
	public void randomTick(World world, int x, int y, int z, Random random) {
		// Only block light counts here, and the snow melts once it is above 11.
		if (world.getSavedLightValue(LightType.Block, x, y, z) > 11) {
			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockToAir(x, y, z);
		}
	}
	
	@Override
	public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) {
		// Side 1 is always drawn, and every other side follows the base block's rule.
		return side == 1 ? true : super.shouldSideBeRendered(blockAccess, x, y, z, side);
	}
}
