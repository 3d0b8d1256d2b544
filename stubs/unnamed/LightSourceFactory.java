// Stand-in for the game engine's flat-world options, written as "<layers>;<biome>": the biome's name.
package unnamed;

public class LightSourceFactory {
    private final String biomeName;

    private LightSourceFactory(String biomeName) {
        this.biomeName = biomeName;
    }

    public static LightSourceFactory create(String options) {
        String[] parts = options.split(";");
        return new LightSourceFactory(parts.length > 1 ? parts[1] : "plains");
    }

    public String getName() {
        return this.biomeName;
    }
}
