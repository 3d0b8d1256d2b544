// Stand-in for the game engine's movement input that the key bindings drive: strafe (x), forward (y),
// jump (flagA) and sneak (flagB), which slows the movement to 30%.
package unnamed;

public class ControlState extends MovementInput {
    protected final ControlInputs controls;

    public ControlState(ControlInputs controls) {
        this.controls = controls;
    }

    @Override
    public void update() {
        this.x = (this.controls.leftKey.get() ? 1 : 0) - (this.controls.rightKey.get() ? 1 : 0);
        this.y = (this.controls.forwardKey.get() ? 1 : 0) - (this.controls.backKey.get() ? 1 : 0);
        this.flagA = this.controls.sneakKey.get();
        this.flagB = this.controls.boostKey.get();
        if (this.flagB) {
            this.x *= 0.3F;
            this.y *= 0.3F;
        }
    }
}
