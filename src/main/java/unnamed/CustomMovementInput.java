package unnamed;

/**
 * The local player's movement input while the sprint module may toggle sprint and sneak
 * (BoostInputHandler.updateBoost rebuilds it each tick); otherwise the game's own.
 */
public class CustomMovementInput extends ControlState {
    public CustomMovementInput(ControlInputs controls) {
        super(controls);
    }
}
