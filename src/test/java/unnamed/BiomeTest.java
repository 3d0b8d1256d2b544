/*
 * Each test builds game objects directly and judges the outcome by sampling. treeKinds draws 300
 * results with a fixed seed, decoration runs on a flat floor from WorldFeatureTest and is judged
 * by counting blocks, and map gives the layers a parent computed from cell coordinates. Fixed
 * Random seeds keep every result repeatable.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Biomes, their decoration and spawn lists, the single-biome source, the biome cache and the biome map layers. */
class BiomeTest {
    /**
     * Calls getRandomCreature 300 times from seed 4 and keeps only the distinct classes, so a kind
     * with a low weight is still very likely to appear.
     */
    static Set<Class<?>> treeKinds(BaseBiome biome) {
        Set<Class<?>> kinds = new HashSet<>();
        Random random = new Random(4);
        for (int i = 0; i < 300; i++) {
            kinds.add(biome.getRandomCreature(random).getClass());
        }
        return kinds;
    }

    @Test
    void biomesGiveTheirTreesPlantsSpawnsAndDecoration() {
        MixedBiome jungle = new MixedBiome(21, false);
        // Biome 22 created with true yields no ScatterDecoration, unlike biome 21 created with
        // false.
        assertEquals(Set.of(ClusterDecoration.class, ShrubDecoration.class, ScatterDecoration.class), treeKinds(jungle));
        assertEquals(Set.of(ClusterDecoration.class, ShrubDecoration.class), treeKinds(new MixedBiome(22, true)));
        assertEquals(AnimalEntity.class, ((SpawnEntry) jungle.getSpawnableList(SpawnCategory.creature).get(0)).entityClass);
        World world = WorldFeatureTest.floor(Blocks.stone, 40);
        jungle.decorate(world, new Random(7), 0, 0);
        List<List<Integer>> grass = WorldFeatureTest.find(world, Blocks.grass, 40);
        // More than ten grass blocks must appear, all at y 64 or above and at x from 8 to 23.
        assertTrue(grass.size() > 10 && grass.stream().allMatch(p -> p.get(1) >= 64 && p.get(0) >= 8 && p.get(0) < 24));

        DesertBiome desert = new DesertBiome(2);
        assertSame(Blocks.sand, desert.topBlock);
        assertTrue(desert.getSpawnableList(SpawnCategory.creature).isEmpty());
        World pond = WorldFeatureTest.floor(Blocks.water, 40);
        desert.decorate(pond, new Random(7), 0, 0);
        assertTrue(WorldFeatureTest.find(pond, Blocks.STALK, 40).size() > 20);

        SettingsPreset island = new SettingsPreset(14);
        assertEquals(SpawnedCreature.class, ((SpawnEntry) island.getSpawnableList(SpawnCategory.creature).get(0)).entityClass);

        SpikesBiome plains = new SpikesBiome(12, false);
        // setName and setHeightRange return the biome, which allows them to be chained.
        plains.setName("Ice Plains").setHeightRange(new HeightRange(0.125F, 0.05F));
        BaseBiome spikes = plains.createSpikeVariant();
        // The variant's id is 140 from base 12, which is 128 more. Its name gains " Spikes", and
        // its minHeight of 0.425 is 0.3 above the range's 0.125.
        assertEquals(140, spikes.baseId);
        assertEquals("Ice Plains Spikes", spikes.biomeName);
        assertSame(Blocks.spikeBlock, spikes.topBlock);
        assertEquals(0.425F, spikes.minHeight, 1e-6);
        World ground = WorldFeatureTest.floor(Blocks.groundBlock, 40);
        plains.decorate(ground, new Random(7), 0, 0);
        // Plains place no logs on the floor, and the spike variant then places more than 40 on the
        // same world.
        assertTrue(WorldFeatureTest.find(ground, Blocks.logBlock, 40).isEmpty());
        spikes.decorate(ground, new Random(7), 0, 0);
        assertTrue(WorldFeatureTest.find(ground, Blocks.logBlock, 40).size() > 40);
    }

    @Test
    void originChunkGetsTheBoss() {
        World world = new World();
        // Chunk x 16 adds no entity; only the call at 0, 0 spawns the boss, at x 0 and y 128.
        new SurfaceDecorator().decorate(world, new Random(1), new BaseBiome(9), 16, 0);
        assertTrue(world.getLoadedEntities().isEmpty());
        new SurfaceDecorator().decorate(world, new Random(1), new BaseBiome(9), 0, 0);
        Entity boss = world.getLoadedEntities().get(0);
        assertTrue(boss instanceof BossEntity && boss.posY == 128.0 && boss.posX == 0.0);
    }

    @Test
    void singleBiomeSourceAnswersEverywhereAndChunkColumnCachesIt() {
        BaseBiome biome = new BaseBiome(8);
        FixedBiomeSource source = new FixedBiomeSource(biome, 0.3F);
        assertSame(biome, source.getBiome(-500, 9000));
        // A 4×4 area has 16 floats, and index 15 is its last cell.
        assertEquals(0.3F, source.getFloats(null, 0, 0, 4, 4)[15]);
        // The array passed in has length 2, yet index 8 of a 3×3 area is read. getBiomes must
        // therefore return an array of at least 9 when the one given is too short.
        assertSame(biome, source.getBiomes(new BaseBiome[2], 0, 0, 3, 3, true)[8]);
        BlockPos3 start = source.findStartPosition(100, -50, 8, List.of(biome), new Random(2));
        // With search radius 8 the start lies within 8 of (100, -50) on each axis. A list without
        // the source's biome gives null.
        assertTrue(Math.abs(start.x - 100) <= 8 && Math.abs(start.z + 50) <= 8);
        assertNull(source.findStartPosition(100, -50, 8, List.of(new BaseBiome(9)), new Random(2)));

        World world = new World();
        world.brightness = source;
        ChunkColumn column = new ChunkColumn(world, 2, -3);
        assertSame(biome, column.getTile(35, -40));
        // Index 255 of the column's brightness array holds the source's 0.3.
        assertEquals(0.3F, column.brightness[255]);
    }

    /** A parent map that the test gives the layers: the value of each cell from its place. */
    static GenLayer map(java.util.function.IntBinaryOperator value) {
        return new GenLayer(0) {
            @Override
            public int[] getInts(int x, int z, int width, int depth) {
                // Cells are row-major: index i is column i % width and row i / width, offset by x
                // and z. For example, with width 4, i = 6 is (x + 2, z + 1).
                int[] values = new int[width * depth];
                for (int i = 0; i < values.length; i++) {
                    values[i] = value.applyAsInt(x + i % width, z + i / width);
                }
                return values;
            }
        };
    }

    @Test
    void layersTurnTheirParentsMapByTheirRules() {
        // On a checkerboard, EdgeLayer with seed 1 flips each cell to 1 − value.
        int[] inverted = new EdgeLayer(1, map((x, z) -> (x + z) & 1)).getInts(0, 0, 4, 4);
        for (int i = 0; i < 16; i++) {
            assertEquals(1 - ((i % 4 + i / 4) & 1), inverted[i]);
        }
        // With the parent equal to x, getInts(5, 0, 3, 2) gives 5, 6, 7 on each row, so cells keep
        // their coordinates unshifted.
        assertArrayEquals(new int[] {5, 6, 7, 5, 6, 7}, new EdgeLayer(1, map((x, z) -> x)).getInts(5, 0, 3, 2));

        GenLayer parent = map((x, z) -> x < 0 ? 0 : 9);
        // The parent is 0 for x < 0 and 9 otherwise, so starting from x = -10 the first ten
        // columns are negative. The same seed and parent must give identical output.
        int[] smooth = new SmoothLayer(3, parent).getInts(-10, 0, 20, 20);
        assertArrayEquals(smooth, new SmoothLayer(3, parent).getInts(-10, 0, 20, 20));
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < smooth.length; i++) {
            assertEquals(i % 20 < 10, smooth[i] == 0);
            seen.add(smooth[i]);
        }
        // Outside the zero columns only 1, 3 and 4 appear, and never the parent's 9.
        assertEquals(Set.of(0, 1, 3, 4), seen);
    }

    @Test
    void carverVisitsChunksInRangeWithASeedEach() {
        World world = new World();
        world.seed = 42;
        List<long[]> visits = new ArrayList<>();
        MapGenerator carver = new MapGenerator() {
            @Override
            protected void generateChunk(World world, int cx, int cz, int centerX, int centerZ, Block[] blocks) {
                visits.add(new long[] {cx, cz, centerX, this.random.nextLong()});
            }
        };
        // Each of chunks 0,0 and 1,0 visits a 17×17 square of chunks, radius 8, so 2 × 289 = 578
        // visits.
        carver.generate(null, world, 0, 0, new Block[0]);
        carver.generate(null, world, 1, 0, new Block[0]);
        assertEquals(2 * 17 * 17, visits.size());
        // Chunk 3,3 visited from both centres must draw the same first long, so its seed does not
        // change with the centre here.
        long[] first = visits.stream().filter(v -> v[0] == 3 && v[1] == 3 && v[2] == 0).findFirst().get();
        long[] second = visits.stream().filter(v -> v[0] == 3 && v[1] == 3 && v[2] == 1).findFirst().get();
        assertEquals(first[3], second[3]);
        // No visit lies more than 8 chunks from its centre on either axis, and chunk 4,3 never
        // draws chunk 3,3's first long.
        assertFalse(visits.stream().anyMatch(v -> Math.abs(v[0] - v[2]) > 8 || Math.abs(v[1]) > 8 || v[0] == 4 && v[1] == 3 && v[3] == first[3]));
    }
}
