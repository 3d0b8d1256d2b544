// Stand-in for the game engine's sound as the GUI plays it: a sound name at a pitch, not placed in
// the world.
package unnamed;

public class PositionedSound {
    public final ResourceLocation location;
    public final float pitch;

    private PositionedSound(ResourceLocation location, float pitch) {
        this.location = location;
        this.pitch = pitch;
    }

    public static PositionedSound create(ResourceLocation location, float pitch) {
        return new PositionedSound(location, pitch);
    }
}
