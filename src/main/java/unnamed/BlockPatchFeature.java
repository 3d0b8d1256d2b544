/*
 * Scatters blocks of one configured type around a point: generate makes 64 random tries and places
 * the block only where a try lands on air that the block accepts, while configure can swap the
 * block and its metadata between runs.
 */
package unnamed;

import java.util.Random;

/**
 * Generates block "patches", a common building block in world generation
 */
public class BlockPatchFeature extends Feature {

    private Block block;
    private int metadata;

    public BlockPatchFeature(Block block) {
        this.block = block;
    }

    public void configure(Block block, int metadata) {
        this.block = block;
        this.metadata = metadata;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        for (int i = 0; i < 64; ++i) {
            // Subtracting two nextInt(8) draws gives an offset from -7 to 7 that leans toward 0,
            // so blocks cluster near the centre; Y spans only -3 to 3.
            int offsetX = x + random.nextInt(8) - random.nextInt(8);
            int offsetY = y + random.nextInt(4) - random.nextInt(4);
            int offsetZ = z + random.nextInt(8) - random.nextInt(8);

            if (!world.isAirBlock(offsetX, offsetY, offsetZ))
                continue;

            if (!world.provider.hasSkylight && offsetY >= 255)
                continue;

            if (!block.canPlaceBlockAt(world, offsetX, offsetY, offsetZ))
                continue;

            world.setBlock(offsetX, offsetY, offsetZ, block, metadata, 2);
        }

        return true;
    }
}
