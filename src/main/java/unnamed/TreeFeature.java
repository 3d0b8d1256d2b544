/*
 * Base for tree features. canSustainPlant accepts blocks of air or grass material and the listed
 * soil blocks by identity. updateTick does nothing unless a subclass overrides it.
 */
package unnamed;

import java.util.Random;

public abstract class TreeFeature extends Feature
{
	public TreeFeature(boolean notify)
	{
		super(notify);
	}

	protected boolean canSustainPlant(Block b)
	{
		return b.getMaterial() == Material.AIR
			|| b.getMaterial() == Material.grass
			|| b == Blocks.grass
			|| b == Blocks.dirt
			|| b == Blocks.farmland
			|| b == Blocks.sand
			|| b == Blocks.gravel
			|| b == Blocks.mycelium;
	}

	public void updateTick(World world, Random random, int x, int y, int z) {}
}
