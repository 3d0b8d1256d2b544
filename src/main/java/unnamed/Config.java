package unnamed;

/**
 * The settings of the armour and item status HUD: whether a row shows the item's name, whether it
 * shows the durability (in full rows and in compact ones), as a value or a percentage, the colour
 * thresholds of that text and whether the maximum follows it, and the damage bar and count overlay.
 */
public class Config {
    public static final FlagValue showLabel = new FlagValue("showLabel", "Item Name", true);
    public static final FlagValue wide = new FlagValue("wide", "Durability", true);
    public static final FlagValue compactWide = new FlagValue("compactWide", "Compact Durability", false);
    // "value", "percent" or "none"
    public static final TextValue valueMode = new TextValue("valueMode", "Durability Text", "value");
    // "percent" picks the colour by the percentage left, anything else by the value left
    public static final TextValue percentMode = new TextValue("percentMode", "Colour By", "percent");
    // Colour codes by threshold, highest first: the first threshold that the figure reaches gives the colour.
    public static final TextValue valueFormat = new TextValue("valueFormat", "Colours", "75:a,50:e,25:6,10:c,0:4");
    public static final FlagValue showMax = new FlagValue("showMax", "Maximum", false);
    public static final FlagValue shadow = new FlagValue("shadow", "Damage Bar", true);
    public static final FlagValue border = new FlagValue("border", "Count", true);
    public static final ItemRenderer gui = new ItemRenderer();
}
