// Stand-in for the game engine's controller of the local player: whether the player is held still.
package unnamed;

public class PlayerController {
    public boolean frozen;

    public boolean isFrozen() {
        return this.frozen;
    }
}
