/*
 * Grows a cluster of CLUSTER_BLOCK downward from an air cell sitting directly under SURFACE_BLOCK.
 * After placing the seed, 1500 random attempts each pick an air cell nearby and fill it only when
 * exactly one face neighbour is already a cluster block, so the shape spreads as thin branching
 * strands rather than a solid mass.
 */
package unnamed;

import java.util.Random;

public class ClusterSpawnFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        // Fails without changing the world unless the origin is air and the block above it is
        // SURFACE_BLOCK.
        if (!world.isAirBlock(x, y, z)) {
            return false;
        } else if (world.getBlock(x, y + 1, z) != Blocks.SURFACE_BLOCK) {
            return false;
        } else {
            world.setBlock(x, y, z, Blocks.CLUSTER_BLOCK, 0, 2);

            for (int i = 0; i < 1500; ++i) {
                // Horizontal offsets fall in -7..7, weighted toward 0 because each is the
                // difference of two draws; vertical offsets go only down, from y to y-11.
                int px = x + random.nextInt(8) - random.nextInt(8);
                int py = y - random.nextInt(12);
                int pz = z + random.nextInt(8) - random.nextInt(8);
                if (world.getBlock(px, py, pz).getMaterial() == Material.AIR) {
                    int neighbors = 0;

                    for (int side = 0; side < 6; ++side) {
                        Block neighbor = null;
                        if (side == 0) {
                            neighbor = world.getBlock(px - 1, py, pz);
                        }

                        if (side == 1) {
                            neighbor = world.getBlock(px + 1, py, pz);
                        }

                        if (side == 2) {
                            neighbor = world.getBlock(px, py - 1, pz);
                        }

                        if (side == 3) {
                            neighbor = world.getBlock(px, py + 1, pz);
                        }

                        if (side == 4) {
                            neighbor = world.getBlock(px, py, pz - 1);
                        }

                        if (side == 5) {
                            neighbor = world.getBlock(px, py, pz + 1);
                        }

                        if (neighbor == Blocks.CLUSTER_BLOCK) {
                            ++neighbors;
                        }
                    }

                    // grow only where exactly one neighbouring cluster block touches
                    if (neighbors == 1) {
                        world.setBlock(px, py, pz, Blocks.CLUSTER_BLOCK, 0, 2);
                    }
                }
            }

            // Returns true once the seed is placed, however many attempts grew.
            return true;
        }
    }
}
