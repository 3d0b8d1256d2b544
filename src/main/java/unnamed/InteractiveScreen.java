package unnamed;

/**
 * The client's HUD editor, where the HUD widgets are laid out and their settings changed. It shows
 * one tab at a time ({@code target}); the editor made last is {@code instance}. A toggle that
 * switches the key-bind tab's setting opens that tab, a slider that changes a setting re-opens it,
 * and switching the client's API off disables the API tab.
 */
public class InteractiveScreen extends InputState {
    public static InteractiveScreen instance;
    public final Tab inventory = new Tab();
    public final Tab binding = new Tab();
    public final Tab apiToggle = new Tab();
    public Tab target = this.inventory;
    // The client's panels open over the editor take the clicks that land on them.
    public final StringUtils2 handler = StringUtils2.getInstance();

    public InteractiveScreen() {
        instance = this;
    }

    /** The step by which an animation moving at the given rate per second goes on in this frame. */
    public static float interpolate(float perSecond) {
        return perSecond / (GameClient.timerTicks + 1);
    }

    /** A tab of the editor: its icon, whether it can be opened, its opening animation and the setting it shows. */
    public class Tab {
        public boolean enabled = true;
        public ResourceLocation textureLocation;
        public float progress;
        public BooleanSetting setting;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /** Opens the tab, its animation from the start. */
        public void run() {
            if (this.enabled) {
                InteractiveScreen.this.target = this;
                this.progress = 0;
            }
        }
    }
}
