// Stand-in for the game engine's key bindings of movement, under the names the movement input uses:
// sneakKey jumps, boostKey sneaks and toggleKey is sprintKey.
package unnamed;

import org.lwjgl.input.Keyboard;

public class ControlInputs {
    public final KeyBinding forwardKey = new KeyBinding("Forward", Keyboard.KEY_W);
    public final KeyBinding backKey = new KeyBinding("Back", Keyboard.KEY_S);
    public final KeyBinding leftKey = new KeyBinding("Left", Keyboard.KEY_A);
    public final KeyBinding rightKey = new KeyBinding("Right", Keyboard.KEY_D);
    public final KeyBinding sneakKey = new KeyBinding("Jump", Keyboard.KEY_SPACE);
    public final KeyBinding boostKey = new KeyBinding("Sneak", Keyboard.KEY_LSHIFT);
    public final KeyBinding sprintKey = new KeyBinding("Sprint", Keyboard.KEY_LCONTROL);
    public final KeyBinding toggleKey = this.sprintKey;
}
