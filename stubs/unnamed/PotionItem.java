// Stand-in for the game engine's potion item: its effects, and the bit of the damage value that
// marks a splash potion.
package unnamed;

import java.util.List;

public class PotionItem extends Item {
    public static final int SPLASH = 16384;

    private final List<RangeRule> effects;

    public PotionItem(List<RangeRule> effects) {
        this.effects = effects;
    }

    public static boolean isSplash(int damage) {
        return (damage & SPLASH) != 0;
    }

    public List<RangeRule> getEffects(ItemStack stack) {
        return this.effects;
    }
}
