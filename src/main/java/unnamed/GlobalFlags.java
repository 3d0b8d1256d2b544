package unnamed;

/**
 * The flags of the sprint module's toggle sprint and sneak, as the movement input reads them; three
 * are the module's settings under other names (SprintSettings).
 */
public final class GlobalFlags {
    public static final FlagValue boostGate = new FlagValue("toggleSneak", "Toggle Sneak", true);
    // On, the sprint key toggles sprinting.
    public static final FlagValue boostToggleDisabled = SprintSettings.toggleSprint;
    public static final FlagValue useHoldActivation = new FlagValue("holdActivation", "Hold Activation", false);
    public static final FlagValue overlayEnabled = new FlagValue("showText", "Show Status Text", true);
    public static final FlagValue debugTextOn = SprintSettings.flyBoost;
    public static final NumericRangeValue boostValue = SprintSettings.flyBoostAmount;

    private GlobalFlags() {
    }
}
