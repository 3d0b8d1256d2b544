package unnamed;

/**
 * The client's own settings.
 */
public class GlobalSettings extends ScalableWidget {
    // -14490 leaves the world its own time
    public final BooleanSetting worldTime = new BooleanSetting(this, "World Time").setDefaultValue(-14490);
    public final BooleanSetting tracerSetting = new BooleanSetting(this, "Tracer Edge Arrows").setDefaultValue(true);
    public final BooleanSetting nameSetting = new BooleanSetting(this, "Tracer Distance").setDefaultValue(true);
    // The backend's ws:// address, from -Dunnamed.backend; empty leaves the client offline
    public final BooleanSetting backendAddress = new BooleanSetting(this, "Backend Address").setDefaultValue(System.getProperty("unnamed.backend", ""));

    public GlobalSettings() {
        super("Global Settings");
    }
}
