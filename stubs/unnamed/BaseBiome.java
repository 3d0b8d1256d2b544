// Stand-in for the game engine's biome.
package unnamed;

public class BaseBiome {
}
