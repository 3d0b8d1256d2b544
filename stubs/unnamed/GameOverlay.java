// Stand-in for the game engine's in-game overlay: the title it shows, cleared on reset.
package unnamed;

public class GameOverlay {
    public String title = "";

    public void reset() {
        this.title = "";
    }
}
