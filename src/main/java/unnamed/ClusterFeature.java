/*
 * Makes ten placement tries at random offsets of -7..7 horizontally and -3..3 vertically, setting
 * CLUSTER_BLOCK only in air where it may be placed, and returns true even if nothing was placed.
 */
package unnamed;

import java.util.Random;

public class ClusterFeature extends Feature {

	@Override
	public boolean generate(World world, Random rand, int x, int y, int z) {
		for (int attempt = 0; attempt < 10; ++attempt) {
			int posX = x + rand.nextInt(8) - rand.nextInt(8);
			int posY = y + rand.nextInt(4) - rand.nextInt(4);
			int posZ = z + rand.nextInt(8) - rand.nextInt(8);
			if (world.isAirBlock(posX, posY, posZ) && Blocks.CLUSTER_BLOCK.canPlaceBlockAt(world, posX, posY, posZ)) {
				world.setBlock(posX, posY, posZ, Blocks.CLUSTER_BLOCK, 0, 2);
			}
		}

		return true;
	}
}
