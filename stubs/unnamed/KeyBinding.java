// Stand-in for the game engine's key binding: what it is for, the key bound to it and whether the game saw it held.
package unnamed;

public class KeyBinding {
    private final String description;
    private int keyCode;
    public boolean pressed;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public boolean isDown() {
        return this.pressed;
    }

    public boolean get() {
        return this.pressed;
    }
}
