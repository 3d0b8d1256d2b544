// Stand-in for the game engine's biome map layer: it makes the int map of an area from its parent's map,
// with a random that is seeded by the layer's seed and each cell.
package unnamed;

import java.util.Random;

public abstract class GenLayer {
    protected GenLayer parent;
    private final long seed;
    private final Random cellRandom = new Random();

    public GenLayer(long seed) {
        this.seed = seed;
    }

    /** The map of the area at x, z, width wide and depth deep, row by row. */
    public abstract int[] getInts(int x, int z, int width, int depth);

    protected void initChunkSeed(long x, long z) {
        this.cellRandom.setSeed(this.seed ^ x * 0x9E3779B97F4A7C15L ^ z * 0xC2B2AE3D27D4EB4FL);
    }

    protected int nextInt(int bound) {
        return this.cellRandom.nextInt(bound);
    }
}
