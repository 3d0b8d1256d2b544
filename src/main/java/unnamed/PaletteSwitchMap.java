/*
 * Maps each PaletteType ordinal to a switch case number from 1 to 3; unlisted constants stay 0.
 * Each assignment is guarded so a missing constant leaves its slot 0.
 */
package unnamed;

final class PaletteSwitchMap {
    // case numbers for a switch over PaletteType, indexed by ordinal
    static final int[] paletteType = new int[PaletteType.values().length];

    static {
        try {
            paletteType[PaletteType.COOL_WARM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paletteType[PaletteType.HEAT_ICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paletteType[PaletteType.SPECIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
