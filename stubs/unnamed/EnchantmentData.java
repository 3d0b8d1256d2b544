// Stand-in for the game engine's enchantment with a level, as an enchanting table offers it.
package unnamed;

public class EnchantmentData {
    public final Attribute enchantment;
    public final int level;

    public EnchantmentData(Attribute enchantment, int level) {
        this.enchantment = enchantment;
        this.level = level;
    }
}
