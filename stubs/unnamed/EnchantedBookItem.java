// Stand-in for the game engine's enchanted book: the loot entry of one book that chests may hold; it keeps
// the enchantments that it holds on its stack.
package unnamed;

import java.util.Random;

public class EnchantedBookItem extends Item {
    public LootEntry pick(Random random) {
        return new LootEntry(this, 0, 1, 1, 1);
    }

    public void addEnchantment(ItemStack stack, EnchantmentData data) {
        stack.addEnchantment(data.enchantment, data.level);
    }
}
