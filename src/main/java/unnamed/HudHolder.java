package unnamed;

/**
 * The HUD's shared pieces: the crosshair's settings, and the armour status element whose anchor
 * lays out the item status rows.
 */
public class HudHolder {
    private final CrosshairSettings crosshairSettings = new CrosshairSettings();
    public final ScalableWidget element = new ScalableWidget("Armor Status");

    public HudHolder() {
        this.element.setDefaultAnchor(Anchor.RIGHT_BOTTOM);
    }

    public CrosshairSettings getCrosshairSettings() {
        return this.crosshairSettings;
    }
}
