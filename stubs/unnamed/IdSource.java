// Stand-in for the game engine's potion effect: the potion's id (duration and amplifier are not kept).
package unnamed;

public class IdSource {
    private final int id;

    public IdSource(int id, int duration, int amplifier) {
        this.id = id;
    }

    // The effect is ambient when a beacon gives it.
    public IdSource(int id, int duration, int amplifier, boolean ambient) {
        this(id, duration, amplifier);
    }

    public int getId() {
        return this.id;
    }
}
