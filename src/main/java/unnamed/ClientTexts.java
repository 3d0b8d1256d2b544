/*
 * Holds one Overlay of fixed TextValues, whose visibility comes from the global overlay flag.
 */
package unnamed;

/**
 * The client's texts: those of the sprint module's status line (BoostInputHandler.overlayText).
 */
public class ClientTexts {
    public final Overlay overlay = new Overlay();

    public static class Overlay {
        /**
         * Each TextValue's first argument differs from the field's name. For example,
         * debugSprintText carries "sneakToggledSneakingText", so go by the arguments, not the
         * field.
         */
        public final TextValue debugStatus = new TextValue("flyingText", "Flying", "[Flying]");
        /**
         * %BOOST% is a placeholder inside the text.
         */
        public final TextValue debugBoostDetail = new TextValue("flyBoostText", "Fly Boost", "[Flying (%BOOST%x Boost)]");
        public final TextValue sneakText = new TextValue("sneakingText", "Sneaking", "[Sneaking]");
        public final TextValue debugBoostOn = new TextValue("descendingText", "Descending", "[Descending]");
        public final TextValue debugSprintText = new TextValue("sneakToggledSneakingText", "Sneak Toggled, Sneaking", "[Sneak Toggled]");
        public final TextValue debugBoostRelease = new TextValue("sneakHeldText", "Sneak Key Held", "[Sneaking (Key Held)]");
        public final TextValue debugBoostIdle = new TextValue("sneakToggledText", "Sneak Toggled", "[Sneaking (Toggled)]");
        public final TextValue debugBoostPending = new TextValue("sprintHeldText", "Sprint Key Held", "[Sprinting (Key Held)]");
        public final TextValue debugBoostHeld = new TextValue("sprintVanillaText", "Sprint Vanilla", "[Sprinting (Vanilla)]");
        public final TextValue debugBoostTap = new TextValue("sprintToggledText", "Sprint Toggled", "[Sprinting (Toggled)]");

        /** Whether the status line shows. */
        public boolean isVisible() {
            // Unboxes the flag's value, which must hold a Boolean.
            return (Boolean) GlobalFlags.overlayEnabled.getValue();
        }
    }
}
