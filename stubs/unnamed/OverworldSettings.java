// Stand-in for the game engine's generator of the default terrain.
package unnamed;

public class OverworldSettings extends GeneratorSettings {
    public final boolean features;

    public OverworldSettings(World world, long seed, boolean features) {
        super(world, seed);
        this.features = features;
    }
}
