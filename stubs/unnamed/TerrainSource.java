// Stand-in for the game engine's biome source: the biome and rainfall of each column, and the search for a
// place among some biomes. The engine's source made from the world's seed answers no biome here;
// FixedBiomeSource answers one biome everywhere.
package unnamed;

import java.util.List;
import java.util.Random;

public class TerrainSource {
    public TerrainSource() {
    }

    public TerrainSource(World world) {
    }

    public BaseBiome getBiome(int x, int z) {
        return null;
    }

    public BaseBiome[] getBiomes(BaseBiome[] biomes, int x, int z, int width, int depth) {
        return biomes == null || biomes.length < width * depth ? new BaseBiome[width * depth] : biomes;
    }

    public BaseBiome[] getBiomes(BaseBiome[] biomes, int x, int z, int width, int depth, boolean cached) {
        return this.getBiomes(biomes, x, z, width, depth);
    }

    public BaseBiome[] getBiomeData(BaseBiome[] biomes, int x, int z, int width, int depth) {
        return this.getBiomes(biomes, x, z, width, depth);
    }

    /** The rainfall of each column of the area. */
    public float[] getFloats(float[] values, int x, int z, int width, int depth) {
        return values == null || values.length < width * depth ? new float[width * depth] : values;
    }

    public BlockPos3 findStartPosition(int x, int z, int range, List biomes, Random random) {
        return null;
    }

    public boolean isAllowed(int x, int z, int range, List biomes) {
        return false;
    }
}
