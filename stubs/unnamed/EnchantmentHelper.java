// Stand-in for the game engine's enchantment helper: the sums over stacks' enchantments of protection and
// damage, and the levels and enchantments that an enchanting table offers.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EnchantmentHelper {
    /** Hands each enchantment of the stack, with its level, to the visitor. */
    static void applyModifier(Accumulator modifier, ItemStack stack) {
        for (Map.Entry<Attribute, Integer> entry : stack.getEnchantments().entrySet()) {
            modifier.applyTo(entry.getKey(), entry.getValue());
        }
    }

    /** The protection that the stacks worn give from a damage source. */
    public static int getEnchantmentModifierDamage(ItemStack[] worn, DamageSource source) {
        CounterHolder sum = new CounterHolder(null);
        sum.target = source;
        for (ItemStack stack : worn) {
            if (stack != null) {
                applyModifier(sum, stack);
            }
        }
        return sum.count;
    }

    /** The damage that the stack held adds against a target. */
    public static float getEnchantmentModifierLiving(ItemStack held, ChunkCache target) {
        FloatAccumulator sum = new FloatAccumulator(null);
        sum.weight = target;
        if (held != null) {
            applyModifier(sum, held);
        }
        return sum.total;
    }

    /**
     * The level that a row (0 to 2) of an enchanting table offers: a third, two thirds and the whole of one
     * more than twice the bookshelves around it (15 count at most); none for an item that takes no enchantment.
     */
    public static int calcEnchantmentLevel(Random rand, int row, int bookshelves, ItemStack stack) {
        if (stack.getItem().getItemEnchantability() <= 0) {
            return 0;
        }
        return Math.max(1, (1 + 2 * Math.min(bookshelves, 15)) * (row + 1) / 3);
    }

    /**
     * The enchantments that the table gives a stack for a level: each that applies to the item (a book takes
     * any), at its highest level whose enchantability range holds the level plus the item's enchantability,
     * so long as it and those before it go together; null for none. The stand-in draws nothing at random.
     */
    public static List<EnchantmentData> buildEnchantmentList(Random rand, ItemStack stack, int level) {
        int enchantability = level + stack.getItem().getItemEnchantability();
        List<EnchantmentData> list = new ArrayList<>();
        for (Attribute enchantment : Attribute.byId) {
            if (enchantment == null || !enchantment.canApplyTo(stack) && stack.getItem() != Items2.book
                    || !list.stream().allMatch(data -> data.enchantment.canApplyTogether(enchantment) && enchantment.canApplyTogether(data.enchantment))) {
                continue;
            }
            for (int l = enchantment.getMaxLevel(); l >= enchantment.getMinLevel(); l--) {
                if (enchantability >= enchantment.getMinEnchantability(l) && enchantability <= enchantment.getMaxEnchantability(l)) {
                    list.add(new EnchantmentData(enchantment, l));
                    break;
                }
            }
        }
        return list.isEmpty() ? null : list;
    }
}
