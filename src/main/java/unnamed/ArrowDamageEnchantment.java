/*
 * A bow enchantment named arrowDamage, with five levels.
 */
package unnamed;

public class ArrowDamageEnchantment extends Attribute {
    public ArrowDamageEnchantment(int id, int weight) {
        super(id, weight, Items.bow);
        this.setName("arrowDamage");
    }

    @Override
    public int getMinEnchantability(int level) {
        // Each level raises the window by 10, so level 1 spans 1 to 16 and level 5 spans 41 to 56.
        return 1 + (level - 1) * 10;
    }

    @Override
    public int getMaxEnchantability(int level)
    {
        return getMinEnchantability(level) + 15;
    }

    @Override
    public int getMaxLevel()
    {
        return 5;
    }
}
