package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * The client's settings of its player's view: the key held for free look (MouseLookCamera) and the
 * perspective that free look shows ("Third", "Reverse", else first person).
 */
public class PlayerSettings {
    public final KeyBinding lookKey = new KeyBinding("Free Look", Keyboard.KEY_LMENU);
    public final Perspective dabAnimation = new Perspective();

    public static class Perspective {
        private final String perspective = "Third";

        public String getPerspective() {
            return this.perspective;
        }
    }
}
