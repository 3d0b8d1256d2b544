// Stand-in for the game engine's sound of a block: its name, volume and pitch, and the sound of
// breaking it named after it.
package unnamed;

public class SoundType {
    public final String name;
    public final float volume;
    public final float pitch;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    public String getBreakSound() {
        return "dig." + this.name;
    }

    public String getSoundName() {
        return this.name;
    }

    public float getVolume() {
        return this.volume;
    }

    public float getPitch() {
        return this.pitch;
    }
}
