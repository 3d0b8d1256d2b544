// Stand-in for the game engine's generator of flat worlds, made of the layers that its options name.
package unnamed;

public class NetherSettings extends OverworldSettings {
    public final String options;

    public NetherSettings(World world, long seed, boolean features, String options) {
        super(world, seed, features);
        this.options = options;
    }
}
