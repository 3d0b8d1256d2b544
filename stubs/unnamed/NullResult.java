// Stand-in for the game engine's missing sound, given when a pool has nothing to choose.
package unnamed;

public class NullResult extends SpawnResult {
    public static final NullResult INSTANCE = new NullResult();

    private NullResult() {
        super(new ResourceLocation("meta:missing_sound"), 0.0, 0.0, 0);
    }
}
