/*
 * Scatters redstone wire around a point with 64 random tries, each offset by -7..7 blocks
 * horizontally and -3..3 vertically, and places wire only on air where the wire's canConnectTo
 * check passes; it always reports success.
 */
package unnamed;

import java.util.Random;

public class BlockPatchGenerator extends Feature {

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        for (int l = 0; l < 64; ++l) {
            int x1 = x + random.nextInt(8) - random.nextInt(8);
            int y1 = y + random.nextInt(4) - random.nextInt(4);
            int z1 = z + random.nextInt(8) - random.nextInt(8);

            if (Blocks.redstoneWire.canConnectTo(world, x1, y1, z1) && (world.getBlock(x1, y1, z1) == Blocks.air)) {
                world.setBlock(x1, y1, z1, Blocks.redstoneWire, 0, 2);
            }
        }

        return true;
    }
    
}
