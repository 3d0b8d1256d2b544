// Stand-in for the game engine's key binding: what it is for and the key bound to it.
package unnamed;

public class KeyBinding {
    private final String description;
    private int keyCode;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return this.keyCode;
    }
}
