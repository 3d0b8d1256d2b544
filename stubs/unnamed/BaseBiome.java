// Stand-in for the game engine's biome: known by its name; the colour it tints plants with, white.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BaseBiome {
    private static final Map<String, BaseBiome> byName = new HashMap<>();

    public String biomeName;

    /** The biome of that name, made when it is first asked for. */
    public static BaseBiome fromName(String name) {
        return byName.computeIfAbsent(name, key -> {
            BaseBiome biome = new BaseBiome();
            biome.biomeName = key;
            return biome;
        });
    }

    public int getColorMultiplier(int x, int y, int z) {
        return 0xFFFFFF;
    }
}
