package unnamed;

/**
 * The sprint module's settings, as the local player reads them.
 */
public final class SprintSettings {
    public static final FlagValue toggleSprint = new FlagValue("toggleSprint", "Toggle Sprint", true);
    public static final FlagValue doubleTapSprint = new FlagValue("doubleTapSprint", "Double Tap Sprint", true);
    public static final FlagValue flyBoost = new FlagValue("flyBoost", "Fly Boost", true);
    public static final NumericRangeValue flyBoostAmount = new NumericRangeValue("flyBoostAmount", "Fly Boost Amount", 3, 1, 8);
    // Set to stop sprinting and clear the toggle's state on the player's next tick.
    public static boolean resetSprint;

    private SprintSettings() {
    }
}
