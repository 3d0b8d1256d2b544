// Stand-in for the game engine's potion effect: the potion's id and how many ticks it lasts (the amplifier is not kept).
package unnamed;

public class IdSource {
    private final int id;
    private final int duration;

    public IdSource(int id, int duration, int amplifier) {
        this.id = id;
        this.duration = duration;
    }

    public int getDuration() {
        return this.duration;
    }

    // The effect is ambient when a beacon gives it.
    public IdSource(int id, int duration, int amplifier, boolean ambient) {
        this(id, duration, amplifier);
    }

    public int getId() {
        return this.id;
    }
}
