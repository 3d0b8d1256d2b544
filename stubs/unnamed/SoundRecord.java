// Stand-in for the game engine's sound to play: its name and pitch.
package unnamed;

public class SoundRecord {
    public final ResourceLocation location;
    public final float pitch;

    private SoundRecord(ResourceLocation location, float pitch) {
        this.location = location;
        this.pitch = pitch;
    }

    public static SoundRecord create(ResourceLocation location, float pitch) {
        return new SoundRecord(location, pitch);
    }
}
