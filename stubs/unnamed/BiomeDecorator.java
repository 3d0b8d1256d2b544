// Stand-in for the game engine's biome decorator: the counts of each decoration that a biome sets, and the
// decoration of a chunk: its trees, its grass, then its stalks beside water, each at a random column.
package unnamed;

import java.util.Random;

public class BiomeDecorator {
    protected World world;
    protected Random random;
    protected int chunkX;
    protected int chunkZ;
    protected BaseBiome biome;
    // Trees, grass and flowers.
    public int primaryCount;
    public int secondaryCount;
    public int tertiaryCount;
    public int deadBushPerChunk;
    public int reedsPerChunk;
    public int cactiPerChunk;
    public int minHeight;
    public int maxHeight;
    public int minDepth;
    public int scale;
    public int count;

    public void decorate(World world, Random random, BaseBiome biome, int x, int z) {
        this.world = world;
        this.random = random;
        this.biome = biome;
        this.chunkX = x;
        this.chunkZ = z;
        this.decorate(biome);
    }

    protected void decorate(BaseBiome biome) {
        this.generateBaseFeatures();
    }

    protected void generateBaseFeatures() {
        for (int i = 0; i < this.primaryCount; i++) {
            this.place(this.biome.getRandomCreature(this.random));
        }
        for (int i = 0; i < this.secondaryCount; i++) {
            this.place(this.biome.getRandomWaterCreature(this.random));
        }
        for (int i = 0; i < this.reedsPerChunk; i++) {
            this.place(new PatchFeature());
        }
    }

    private void place(Feature feature) {
        int x = this.chunkX + this.random.nextInt(16) + 8;
        int z = this.chunkZ + this.random.nextInt(16) + 8;
        feature.generate(this.world, this.random, x, this.world.getHeightValue(x, z), z);
    }
}
