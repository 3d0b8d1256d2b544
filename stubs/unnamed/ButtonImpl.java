// Stand-in for the game engine's button that stands for a realms button on the realms proxy screen.
package unnamed;

public class ButtonImpl extends ClickEvent2 {
    public ButtonImpl(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
    }

    public int getId() {
        return this.id;
    }
}
