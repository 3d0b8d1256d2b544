// Stand-in for the game engine's statistics screen: its size, its font and the player's counted
// statistics.
package unnamed;

public class ItemListPanel extends DrawingHelper implements MapSource {
    public final GameClient client;
    public final int width;
    public final int height;
    public final FontRenderer font;
    public final StatCounter counter = new StatCounter();

    public ItemListPanel(GameClient client, int width, int height) {
        this.client = client;
        this.width = width;
        this.height = height;
        this.font = client.fontRenderer;
    }

    // The engine draws the screen's background here; the stand-in leaves the window as it is.
    public void refreshItems() {
    }
}
