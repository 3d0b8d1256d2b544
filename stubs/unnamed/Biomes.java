// Stand-in for the game engine's biome registry.
package unnamed;

public class Biomes {
    public static final BaseBiome NETHER = BaseBiome.fromName("Hell");
}
