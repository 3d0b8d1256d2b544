// Stand-in for the game engine's potion effect: the potion's id (duration and amplifier are not kept).
package unnamed;

public class IdSource {
    private final int id;

    public IdSource(int id, int duration, int amplifier) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
