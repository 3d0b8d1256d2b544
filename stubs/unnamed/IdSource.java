// Stand-in for the game engine's potion effect: the potion's id, duration and amplifier.
package unnamed;

public class IdSource {
    private final int id;
    private final int duration;
    private final int amplifier;

    public IdSource(int id, int duration, int amplifier) {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getId() {
        return this.id;
    }
}
