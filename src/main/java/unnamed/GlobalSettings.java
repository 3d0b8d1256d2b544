package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * The client's own settings.
 */
public class GlobalSettings extends ScalableWidget {
    // -14490 leaves the world its own time
    public final BooleanSetting worldTime = new BooleanSetting(this, "World Time").setDefaultValue(-14490);
    public final BooleanSetting tracerSetting = new BooleanSetting(this, "Tracer Edge Arrows").setDefaultValue(true);
    public final BooleanSetting nameSetting = new BooleanSetting(this, "Tracer Distance").setDefaultValue(true);
    public final BooleanSetting shadows = new BooleanSetting(this, "Waypoints").setDefaultValue(true);
    // The backend's ws:// address, from -Dunnamed.backend; empty leaves the client offline
    public final BooleanSetting backendAddress = new BooleanSetting(this, "Backend Address").setDefaultValue(System.getProperty("unnamed.backend", ""));

    // A screen opened from the game blurs the world behind it and fades its background in
    public final BooleanSetting hudEnabled = new BooleanSetting(this, "Blur Background").setDefaultValue(true);
    // Closing a screen also resets the game's overlay
    // The chat's background is drawn also when the chat is closed.
    public final BooleanSetting directionSwitchMap = new BooleanSetting(this, "Chat Background").setDefaultValue(false);
    public final BooleanSetting resetOnClose = new BooleanSetting(this, "Reset Overlay On Close").setDefaultValue(false);
    // The key that opens the client's settings screen
    public final BooleanSetting menuKey = new BooleanSetting(this, "Menu Key").setDefaultValue(Keyboard.KEY_RSHIFT);
    private final ClientTexts texts = new ClientTexts();

    public GlobalSettings() {
        super("Global Settings");
    }

    public ClientTexts texts() {
        return this.texts;
    }
}
