/*
 * A biome-type block whose biome is always Items2.DEFAULT_BIOME and whose spawn weight is always
 * 4, whatever random is passed.
 */
package unnamed;

import java.util.Random;

public class FourDropBlock extends Block {

	public FourDropBlock() {
		super(Material.DEFAULT_MATERIAL);
		this.setBlockType(BlockType.BIOME);
	}

	@Override
	public BlockBehavior getBiome(int meta, Random random, int fortune) {
		return Items2.DEFAULT_BIOME;
	}

	@Override
	public int getSpawnWeight(Random random) {
		return 4;
	}

}
