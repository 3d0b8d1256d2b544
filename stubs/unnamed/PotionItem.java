// Stand-in for the game engine's potion item: the effects of each damage value, and the bit that
// marks a splash potion.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PotionItem extends Item {
    public static final int SPLASH = 16384;

    private final Map<Integer, List<RangeRule>> effects = new HashMap<>();

    public static boolean isSplash(int damage) {
        return (damage & SPLASH) != 0;
    }

    public void setEffects(int damage, List<RangeRule> effects) {
        this.effects.put(damage, effects);
    }

    public List<RangeRule> getEffects(ItemStack stack) {
        return this.effects.getOrDefault(stack.getDamageValue(), Collections.emptyList());
    }
}
