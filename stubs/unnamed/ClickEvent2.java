// Stand-in for the game engine's button: its id, place, label and whether it can be pressed.
package unnamed;

public class ClickEvent2 {
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;
    public boolean enabled = true;

    public ClickEvent2(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }
}
