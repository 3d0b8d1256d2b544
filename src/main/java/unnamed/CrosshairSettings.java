package unnamed;

/**
 * The client's crosshair: the length of its arms, their gap from the centre, their thickness, the
 * colour and whether the arms are outlined.
 */
public class CrosshairSettings extends ScalableWidget {
    public final BooleanSetting length = new BooleanSetting(this, "Length").setDefaultValue(5.0F).setRange(0.5F, 20.0F);
    public final BooleanSetting gap = new BooleanSetting(this, "Gap").setDefaultValue(2.0F).setRange(0.0F, 10.0F);
    public final BooleanSetting thickness = new BooleanSetting(this, "Thickness").setDefaultValue(1.0F).setRange(0.5F, 5.0F);
    public final BooleanSetting color = new BooleanSetting(this, "Color").setDefaultValue(0xFFFFFFFF).setRange(0x80000000, 0x7FFFFFFF);
    public final BooleanSetting outlined = new BooleanSetting(this, "Outline").setDefaultValue(false);

    public CrosshairSettings() {
        super("Crosshair");
    }
}
