/*
 * Plant block that spreads on random ticks, survives only on certain ground, and can be fertilized
 * into a large feature. On a tick, updateTick counts nearby copies of itself. If there are few, it
 * random-walks to a free spot that canBlockStay accepts and places a copy there. canPlaceBlockAt
 * also relies on canBlockStay. fertilize calls growHuge, which clears the plant and tries a
 * Feature picked by which block instance this is, restoring the plant with its old metadata on
 * failure.
 */
package unnamed;

import java.util.Random;

public class GrowingPlant extends PlantBlock implements Growable {
	protected GrowingPlant() {
		// A halfWidth of 0.2 gives bounds from 0.3 to 0.7 on x and z and from 0 to 0.4 in height.
		float halfWidth = 0.2F;
		this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.0F + halfWidth * 2.0F,
				0.5F + halfWidth);
		this.setTickRandomly(true);
	}

	/**
	 * Occasionally spreads to a free spot nearby, unless enough of this plant
	 * already grows around it.
	 */
	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		// Only about one random tick in 25 tries to spread.
		if (random.nextInt(25) == 0) {
			byte radius = 4;
			int remaining = 5;

			int i;
			int j;

			// Scans a 9x9 area over the three layers y-1 to y+1, including the block's own
			// position; the fifth copy found stops the spread.
			for (i = x - radius; i <= x + radius; ++i) {
				for (j = z - radius; j <= z + radius; ++j) {
					for (int level = y - 1; level <= y + 1; ++level) {
						if (world.getBlock(i, level, j) == this) {
							--remaining;

							if (remaining <= 0) {
								return;
							}
						}
					}
				}
			}

			// x and z shift by -1 to 1; y shifts by the difference of two 0-or-1 draws, so 0 is
			// twice as likely as -1 or 1.
			i = x + random.nextInt(3) - 1;
			j = y + random.nextInt(2) - random.nextInt(2);
			int k = z + random.nextInt(3) - 1;

			// Random walk of four steps: each candidate that is free and supported becomes the new
			// origin, so the final spot can lie up to five offsets from the start.
			for (int attempt = 0; attempt < 4; ++attempt) {
				if (world.isAirBlock(i, j, k)
						&& this.canBlockStay(world, i, j, k)) {
					x = i;
					y = j;
					z = k;
				}

				i = x + random.nextInt(3) - 1;
				j = y + random.nextInt(2) - random.nextInt(2);
				k = z + random.nextInt(3) - 1;
			}

			// The last candidate has not been checked yet, so it is placed only if it also passes.
			if (world.isAirBlock(i, j, k)
					&& this.canBlockStay(world, i, j, k)) {
				world.setBlock(i, j, k, this, 0, 2);
			}
		}
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		return super.canPlaceBlockAt(world, x, y, z)
				&& this.canBlockStay(world, x, y, z);
	}

	@Override
	protected boolean canGrowOn(Block block) {
		return block.isFullBlock();
	}

	/**
	 * The plant stays on mycelium or on dirt with metadata 2 anywhere, elsewhere
	 * only in low light on a block it can grow on.
	 */
	@Override
	public boolean canBlockStay(World world, int x, int y, int z) {
		// Outside heights 0 to 255 the plant can never stay.
		if (y >= 0 && y < 256) {
			Block below = world.getBlock(x, y - 1, z);
			return below == Blocks.mycelium
					|| below == Blocks.dirt
							&& world.getBlockMetadata(x, y - 1, z) == 2
					|| world.getLightLevel(x, y, z) < 13
							&& this.canGrowOn(below);
		} else {
			return false;
		}
	}

	/**
	 * Tries to replace the plant with a large feature; puts the plant back if that
	 * fails.
	 */
	public boolean growHuge(World world, int x, int y, int z, Random random) {
		// Metadata is saved before clearing so a failed generation restores the plant as it was.
		int metadata = world.getBlockMetadata(x, y, z);
		world.setBlockToAir(x, y, z);
		Feature feature = null;

		if (this == Blocks.brownMushroom) {
			feature = new Feature(0);
		} else if (this == Blocks.redMushroom) {
			feature = new Feature(1);
		}

		// For any block other than the two mushroom instances, feature stays null and the plant is
		// simply put back.
		if (feature != null && feature.generate(world, random, x, y, z)) {
			return true;
		} else {
			world.setBlock(x, y, z, this, metadata, 3);
		}

		return false;
	}

	@Override
	public boolean canFertilize(World world, int x, int y, int z, boolean flag) {
		return true;
	}

	@Override
	public boolean shouldFertilize(World world, Random random, int x, int y, int z) {
		// About 40 percent of fertilize attempts go ahead.
		return random.nextFloat() < 0.4D;
	}

	@Override
	public void fertilize(World world, Random random, int x, int y, int z) {
		this.growHuge(world, x, y, z, random);
	}
}
