/*
 * Makes 20 tries to grow short stalk columns on air spots next to water one block lower, and
 * always reports success.
 */
package unnamed;

import java.util.Random;

public class PatchFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        for(int attempts = 0; attempts < 20; ++attempts) {
            // The difference of two nextInt(4) calls spreads each try from -3 to +3 around the
            // centre on x and z.
            int cellX = (x + random.nextInt(4)) - random.nextInt(4);
            int cellY = y;
            int cellZ = (z + random.nextInt(4)) - random.nextInt(4);
            if(world.isAirBlock(cellX, y, cellZ) && (world.getBlock(cellX - 1, y - 1, cellZ).getMaterial() == Material.WATER || world.getBlock(cellX + 1, y - 1, cellZ).getMaterial() == Material.WATER || world.getBlock(cellX, y - 1, cellZ - 1).getMaterial() == Material.WATER || world.getBlock(cellX, y - 1, cellZ + 1).getMaterial() == Material.WATER)) {
                // The inner bound is 1 to 3, so the height is 2 to 4, and 2 is the most likely.
                int stalkHeight = 2 + random.nextInt(random.nextInt(3) + 1);
                for(int h = 0; h < stalkHeight; ++h) {
                    // If one segment fails the placement check, only that one is skipped, and the
                    // ones above are still tried.
                    if(Blocks.STALK.canPlaceBlockAt(world, cellX, cellY + h, cellZ)) {
                        world.setBlock(cellX, cellY + h, cellZ, Blocks.STALK, 0, 2);
                    }
                }
            }
        }
        return true;
    }
}
