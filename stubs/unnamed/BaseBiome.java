// Stand-in for the game engine's biome, also known by its name: its id, name and heights, its surface blocks, its decorator and the
// counts that it sets there, its trees and grass, the creatures that spawn in it by category, and the colour
// it tints plants with, white.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BaseBiome {
    // The biomes by id, each made last with that id (declared first: the biomes below enter it).
    private static final BaseBiome[] biomeList = new BaseBiome[256];
    // Two biomes of the game's list that a village start looks for.
    public static final BaseBiome special = new BaseBiome(2);
    public static final BaseBiome specialVariant = new BaseBiome(17);
    private static final Map<String, BaseBiome> byName = new HashMap<>();

    public final int baseId;
    public String biomeName;
    public int color;
    public float minHeight = 0.1F;
    public float maxHeight = 0.2F;
    public Block topBlock = Blocks.grass;
    public Block fillerBlock = Blocks.dirt;
    public final BiomeDecorator settings = new BiomeDecorator();
    protected final List creatureSpawns = new ArrayList();
    protected final List monsterSpawns = new ArrayList();
    protected final List waterCreatureSpawns = new ArrayList();
    protected final List ambientSpawns = new ArrayList();
    // The biome's common trees.
    protected final TreeFeature trees = new ClusterDecoration(false, 4, 0, 0, false);

    public BaseBiome() {
        this(0);
    }

    public BaseBiome(int id) {
        this.baseId = id;
        biomeList[id] = this;
    }

    public static String getNameById(int id) {
        return biomeList[id] == null ? null : biomeList[id].biomeName;
    }

    /** The biome of that name, made when it is first asked for. */
    public static BaseBiome fromName(String name) {
        return byName.computeIfAbsent(name, key -> new BaseBiome().setName(key));
    }

    public int getColorMultiplier(int x, int y, int z) {
        return 0xFFFFFF;
    }

    public BaseBiome setColor(int color, boolean unused) {
        this.color = color;
        return this;
    }

    public BaseBiome setName(String name) {
        this.biomeName = name;
        return this;
    }

    public BaseBiome complete() {
        return this;
    }

    public BaseBiome setHeight(float min, float max) {
        this.minHeight = min;
        this.maxHeight = max;
        return this;
    }

    public BaseBiome setHeightRange(HeightRange range) {
        return this.setHeight(range.min, range.max);
    }

    /** The tree that the decorator grows at one of the chunk's tree places. */
    public TreeFeature getRandomCreature(Random random) {
        return this.trees;
    }

    /** The grass that the decorator places at one of the chunk's grass places. */
    public Feature getRandomWaterCreature(Random random) {
        return new BlockFeature(Blocks.grass, 1);
    }

    /** Decorates the chunk whose corner is at x, z, as the game does once its neighbours are there. */
    public void decorate(World world, Random random, int x, int z) {
        this.settings.decorate(world, random, this, x, z);
    }

    /** The biome's variant (id + 128), which the game's list makes of some biomes; none by default. */
    protected BaseBiome createSpikeVariant() {
        return null;
    }

    public List getSpawnableList(SpawnCategory category) {
        switch (category) {
            case monster: return this.monsterSpawns;
            case creature: return this.creatureSpawns;
            case waterCreature: return this.waterCreatureSpawns;
            default: return this.ambientSpawns;
        }
    }

    /** The chance that a new chunk gets one more group of the biome's creatures. */
    public float getSpawningChance() {
        return 0.1F;
    }
}
