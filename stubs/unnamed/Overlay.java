// Stand-in for the game engine's screen label; the stand-in draws none.
package unnamed;

public class Overlay {
    public void draw(GameClient client, int mouseX, int mouseY) {
    }
}
