// Stand-in for the game engine's enchanted book: it keeps the enchantments that it holds on its stack.
package unnamed;

public class EnchantedBookItem extends Item {
    public void addEnchantment(ItemStack stack, EnchantmentData data) {
        stack.addEnchantment(data.enchantment, data.level);
    }
}
