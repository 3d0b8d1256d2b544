/*
 * A single-level bow enchantment named arrowFire whose enchantability window is 20 to 50 for any
 * level.
 */
package unnamed;

public class ArrowFireEnchantment extends Attribute {

    public ArrowFireEnchantment(int id, int weight) {
        super(id, weight, Items.bow);
        setName("arrowFire");
    }

    @Override
    public int getMinEnchantability(int damage) {
        return 20;
    }

    @Override
    public int getMaxEnchantability(int damage) {
        return 50;
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }
}
