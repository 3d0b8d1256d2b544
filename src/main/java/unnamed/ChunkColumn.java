/*
 * Holds a 16×16 snapshot of per-column brightness and biome tiles for one chunk, filled once from
 * the world's brightness source at construction.
 */
package unnamed;

public class ChunkColumn {
    public float[] brightness;

    public BaseBiome[] tiles;

    public int chunkX;

    public int chunkZ;

    public long lastUpdate;

    final World world;

    public ChunkColumn(World world, int chunkX, int chunkZ) {
        this.world = world;
        brightness = new float[16 * 16];
        tiles = new BaseBiome[16 * 16];
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        // Shifting by 4 turns chunk coordinates into the block origin, e.g. chunkX 3 starts at
        // block 48.
        world.brightness.getFloats(brightness, chunkX << 4, chunkZ << 4, 16, 16);
        world.brightness.getBiomes(tiles, chunkX << 4, chunkZ << 4, 16, 16, false);
    }

    public BaseBiome getTile(int x, int z) {
        // Masks both coordinates to 0–15 with z in bits 4–7, e.g. x=17, z=2 gives 1 | 32 = 33.
        return this.tiles[(x & 0xF) | (z & 0xF) << 4];
    }
}
