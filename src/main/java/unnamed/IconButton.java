/*
 * A ClickEvent2 button that carries an optional GameSettings value. Constructors without a size
 * use a 150 by 20 button, and the short form passes a null icon.
 */
package unnamed;

public class IconButton extends ClickEvent2 {
    private final GameSettings icon;

    public IconButton(int id, int x, int y, String text2) {
        this(id, x, y, (GameSettings) null, text2);
    }

    /**
     * Buttons built with an explicit size never get an icon, so getIcon returns null for them.
     */
    public IconButton(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
        this.icon = null;
    }

    public IconButton(int id, int x, int y, GameSettings icon, String text2) {
        super(id, x, y, 150, 20, text2);
        this.icon = icon;
    }

    public GameSettings getIcon() {
        return this.icon;
    }
}
