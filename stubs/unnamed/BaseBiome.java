// Stand-in for the game engine's biome: the colour it tints plants with, white.
package unnamed;

public class BaseBiome {
    public int getColorMultiplier(int x, int y, int z) {
        return 0xFFFFFF;
    }
}
