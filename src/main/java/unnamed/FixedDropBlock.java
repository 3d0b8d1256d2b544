package unnamed;

import java.util.Random;

public class FixedDropBlock extends Block {

	public FixedDropBlock() {
		super(Material.GROUND);
		this.setCreativeTab(BlockType.BUILDING);
	}

	/**
	 * Always yields the item form of the biome block.
	 */
	@Override
	public BlockBehavior getRandomFeature(int meta, Random rand, int fortune) {
		return BlockBehavior.forBlock(Blocks.BIOME_BLOCK);
	}
}
