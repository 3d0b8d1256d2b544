// Stand-in for the game engine's chunk generator: the world it fills and the seed it works from.
package unnamed;

public class GeneratorSettings {
    public final World world;
    public final long seed;

    public GeneratorSettings(World world, long seed) {
        this.world = world;
        this.seed = seed;
    }
}
