// Stand-in for the game engine's single-block feature: its block, placed where air is.
package unnamed;

import java.util.Random;

public class BlockFeature extends Feature {
    private final Block block;
    private final int meta;

    public BlockFeature(Block block) {
        this(block, 0);
    }

    public BlockFeature(Block block, int meta) {
        this.block = block;
        this.meta = meta;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        return world.isAirBlock(x, y, z) && world.setBlock(x, y, z, this.block, this.meta, 2);
    }
}
