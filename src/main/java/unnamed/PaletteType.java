package unnamed;

/** The kinds of colour palette that PaletteSwitchMap numbers. */
public enum PaletteType {
    COOL_WARM, HEAT_ICE, SPECIAL
}
