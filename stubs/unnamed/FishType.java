// Stand-in for the game engine's kinds of fish, by damage value: how much each feeds and its saturation, raw
// and cooked (the pufferfish is eaten raw only), and its icons.
package unnamed;

/**
 * Each fish kind keeps its heal and saturation values, raw and cooked, plus two icons; fromMeta
 * gives PUFFERFISH only for 1 and COMMON for anything else, and isCookable() is false when
 * cookedHeal is 0.
 */
public enum FishType {
    COMMON(0, "common", 2, 0.2F, 5, 0.6F),
    PUFFERFISH(1, "pufferfish", 1, 0.1F, 0, 0.0F);

    private final int meta;
    private final String name;
    private final int rawHeal;
    private final float rawSaturation;
    private final int cookedHeal;
    private final float cookedSaturation;
    private StatValues rawIcon = new StatValues();
    private StatValues cookedIcon = new StatValues();

    FishType(int meta, String name, int rawHeal, float rawSaturation, int cookedHeal, float cookedSaturation) {
        this.meta = meta;
        this.name = name;
        this.rawHeal = rawHeal;
        this.rawSaturation = rawSaturation;
        this.cookedHeal = cookedHeal;
        this.cookedSaturation = cookedSaturation;
    }

    public static FishType fromMeta(int meta) {
        return meta == 1 ? PUFFERFISH : COMMON;
    }

    public static FishType fromStack(ItemStack stack) {
        return fromMeta(stack.getItemDamage());
    }

    public int getMeta() {
        return this.meta;
    }

    public String getName() {
        return this.name;
    }

    public boolean isCookable() {
        return this.cookedHeal > 0;
    }

    /**
     * Returns the raw heal amount, and getCookedMetadata the cooked one.
     */
    public int getRawMetadata() {
        return this.rawHeal;
    }

    public int getCookedMetadata() {
        return this.cookedHeal;
    }

    public float getRawEatingTime() {
        return this.rawSaturation;
    }

    public float getCookedEatingTime() {
        return this.cookedSaturation;
    }

    public void registerIcons(IconRegister register) {
        this.rawIcon = register.registerIcon("fish_" + this.name + "_raw");
        // For the pufferfish, cookedHeal is 0, so its cooked icon stays the blank StatValues it
        // started with.
        if (this.isCookable()) {
            this.cookedIcon = register.registerIcon("fish_" + this.name + "_cooked");
        }
    }

    public StatValues getRawEffect() {
        return this.rawIcon;
    }

    public StatValues getCookedEffect() {
        return this.cookedIcon;
    }
}
