// Stand-in for the game engine's in-game overlay: the title it shows, cleared on reset, and the
// count of ticks that the chat ages its lines by.
package unnamed;

public class GameOverlay {
    public String title = "";
    public int updateCounter;

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    public void reset() {
        this.title = "";
    }
}
