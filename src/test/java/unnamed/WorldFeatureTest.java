/*
 * Runs world generation features on a World that the test builds by hand, then scans the blocks
 * they placed. floor lays a single layer at y 63 and find lists where a block stands. With these,
 * each test checks where a feature builds, what it leaves alone, that a fixed seed repeats its
 * result, and when generate refuses and returns false.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

/** The world generators' features, run as a biome's decorator runs them, on a world that the test fills. */
class WorldFeatureTest {
    /** The places of a block within r columns of the origin, low to high. */
    static List<List<Integer>> find(World world, Block block, int r) {
        // Scans y from 0 to 127 in the outer loop, then x, then z, so the list comes in a fixed
        // order and two runs can be compared with equals.
        List<List<Integer>> found = new ArrayList<>();
        for (int y = 0; y < 128; y++) {
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    if (world.getBlock(x, y, z) == block) {
                        found.add(List.of(x, y, z));
                    }
                }
            }
        }
        return found;
    }

    /**
     * Lays block over a square of (2r + 1)^2 columns at y 63, so r = 12 gives 625 blocks.
     */
    static World floor(Block block, int r) {
        World world = new World();
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                world.setBlock(x, 63, z, block);
            }
        }
        return world;
    }

    @Test
    void spikeStandsOnItsGroundAndKeepsOtherBlocks() {
        World world = floor(Blocks.groundBlock, 8);
        // A stone inside the spike's reach, which the spike must leave in place.
        world.setBlock(1, 66, 0, Blocks.stone);
        assertTrue(new SpikeGenerator().generate(world, new Random(3), 0, 90, 0));
        List<List<Integer>> spike = find(world, Blocks.logBlock, 8);
        // Although it is begun at y 90, the spike still reaches down to stand at y 64 on the
        // floor.
        assertTrue(spike.size() > 20 && spike.contains(List.of(0, 64, 0)));
        assertTrue(spike.stream().allMatch(p -> Math.abs(p.get(0)) <= 3 && Math.abs(p.get(2)) <= 3 && p.get(1) > 50));
        assertEquals(Blocks.stone, world.getBlock(1, 66, 0));
        World again = floor(Blocks.groundBlock, 8);
        again.setBlock(1, 66, 0, Blocks.stone);
        new SpikeGenerator().generate(again, new Random(3), 0, 90, 0);
        assertEquals(spike, find(again, Blocks.logBlock, 8));

        World bare = floor(Blocks.stone, 2);
        // On a stone floor the spike refuses, returns false and places nothing.
        assertFalse(new SpikeGenerator().generate(bare, new Random(3), 0, 90, 0));
        assertTrue(find(bare, Blocks.logBlock, 8).isEmpty());
    }

    @Test
    void patchesGoOnlyWhereTheirRuleAllows() {
        World world = floor(Blocks.dirt, 12);
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                // Removes the floor where x + z is even (Java's % gives 0 there for negative sums
                // too) and puts stone at y 64 above those gaps where x < 0.
                if ((x + z) % 2 == 0) {
                    world.setBlockToAir(x, 63, z);
                    if (x < 0) {
                        world.setBlock(x, 64, z, Blocks.stone);
                    }
                }
            }
        }
        new BlockPatchGenerator().generate(world, new Random(5), 0, 64, 0);
        List<List<Integer>> patch = find(world, Blocks.redstoneWire, 12);
        assertFalse(patch.isEmpty());
        // Every wire lies at y 64 above a gap, and none lies where stone already stands at x < 0.
        assertTrue(patch.stream().allMatch(p -> p.get(1) == 64 && p.get(0) >= 0 && world.isAirBlock(p.get(0), 63, p.get(2))), "taken places stay");

        World ground = floor(Blocks.stone, 12);
        new ClusterFeature().generate(ground, new Random(5), 0, 63, 0);
        List<List<Integer>> cluster = find(ground, Blocks.CLUSTER_BLOCK, 12);
        assertFalse(cluster.isEmpty());
        // No cluster block replaces the floor: all 625 stone blocks at y 63 remain.
        assertTrue(cluster.stream().noneMatch(p -> p.get(1) == 63) && find(ground, Blocks.stone, 12).size() == 25 * 25);
    }

    @Test
    void flowerPatchesTakeTheirBlockOnAirUpToTheSkyOrANetherCeiling() {
        World world = floor(Blocks.stone, 12);
        BlockPatchFeature flowers = new BlockPatchFeature(Blocks.STALK);
        // Sets the block to place and its metadata, which every placed log must then carry.
        flowers.configure(Blocks.logBlock, 3);
        flowers.generate(world, new Random(9), 0, 64, 0);
        List<List<Integer>> patch = find(world, Blocks.logBlock, 12);
        assertTrue(patch.size() > 20 && patch.stream().allMatch(p -> p.get(1) != 63 && world.getBlockMetadata(p.get(0), p.get(1), p.get(2)) == 3));
        for (int dimension : new int[] {0, -1}) {
            World sky = new World();
            sky.provider = WorldProvider.createForDimension(dimension);
            sky.provider.initWorld(sky);
            flowers.generate(sky, new Random(9), 0, 256, 0);
            int high = 0;
            for (int i = 0; i < 25 * 25 * 12; i++) {
                // Scans the 25x25 columns from y 250 to 261, adding 1 for each log below 255 and
                // 1000 for each log at 255 or above, so the thousands count the high logs.
                high += sky.getBlock(i % 25 - 12, 250 + i / 625, i / 25 % 25 - 12) != Blocks.logBlock ? 0 : i / 625 < 5 ? 1 : 1000;
            }
            // Both dimensions must place low logs, but only the overworld may place any at 255 or
            // above.
            assertTrue(high % 1000 > 0 && high >= 1000 == (dimension == 0), "overworld: up to the top; Nether: below its ceiling");
        }
    }

    @Test
    void hangingClusterGrowsFromUnderItsSurfaceBlock() {
        World world = new World();
        // An empty world has no surface block above the start, so nothing grows.
        assertFalse(new ClusterSpawnFeature().generate(world, new Random(1), 0, 70, 0));
        world.setBlock(0, 71, 0, Blocks.SURFACE_BLOCK);
        assertTrue(new ClusterSpawnFeature().generate(world, new Random(1), 0, 70, 0));
        List<List<Integer>> cluster = find(world, Blocks.CLUSTER_BLOCK, 8);
        assertTrue(cluster.size() > 10 && cluster.contains(List.of(0, 70, 0)));
        for (List<Integer> p : cluster) {
            int x = p.get(0), y = p.get(1), z = p.get(2);
            // Every block hangs at most 11 below the start, so y runs from 59 to 70.
            assertTrue(y <= 70 && y > 58, p.toString());
            int touching = 0;
            for (int[] d : new int[][] {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}}) {
                touching += world.getBlock(x + d[0], y + d[1], z + d[2]) == Blocks.CLUSTER_BLOCK ? 1 : 0;
            }
            // Each block touches another on at least one of its six faces.
            assertTrue(touching >= 1, p.toString());
        }
    }

    @Test
    void stalksGrowBesideWaterOnly() {
        World world = floor(Blocks.stone, 6);
        for (int x = -6; x <= 6; x++) {
            world.setBlock(x, 63, 0, Blocks.water);
        }
        new PatchFeature().generate(world, new Random(2), 0, 64, 0);
        List<List<Integer>> stalks = find(world, Blocks.STALK, 6);
        assertFalse(stalks.isEmpty());
        // Stalks stand within one column of the water row, from y 64 to 67.
        assertTrue(stalks.stream().allMatch(p -> Math.abs(p.get(2)) <= 1 && p.get(1) >= 64 && p.get(1) <= 67));
        assertTrue(stalks.stream().anyMatch(p -> p.get(1) > 65));
    }

    @Test
    void plantsTakeRootOnlyOnSoil() {
        TreeFeature tree = new ClusterDecoration(false, 4, 0, 0, false);
        // Dirt, grass and air count as soil here; stone does not.
        assertTrue(tree.canSustainPlant(Blocks.dirt) && tree.canSustainPlant(Blocks.grass) && tree.canSustainPlant(Blocks.air));
        assertFalse(tree.canSustainPlant(Blocks.stone));
    }
}
