package unnamed;

/**
 * Posted by the game when a key is pressed.
 */
public class ClientLeaveEvent extends StructureComponentBase {
    private final int keyCode;

    public ClientLeaveEvent(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return this.keyCode;
    }
}
