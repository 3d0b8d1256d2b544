package unnamed;

/**
 * The HUD's shared pieces: the crosshair's settings, and the armour status widget, whose anchor
 * lays out the item status rows (one of the modules).
 */
public class HudHolder {
    private final CrosshairSettings crosshairSettings = new CrosshairSettings();
    public final ScalableWidget element = new ArmorStatusHud();

    public HudHolder() {
        this.element.setDefaultAnchor(Anchor.RIGHT_BOTTOM);
    }

    public CrosshairSettings getCrosshairSettings() {
        return this.crosshairSettings;
    }
}
