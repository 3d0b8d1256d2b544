/*
 * Knockback attribute for weapons with two levels; level 1 needs enchantability 5 and level 2
 * needs 25.
 */
package unnamed;

public class KnockbackEnchantment extends Attribute {

    protected KnockbackEnchantment(int id, int weight) {
        super(id, weight, Items.weapon);
        this.setName("knockback");
    }

    @Override
    public int getMinEnchantability(int level) {
        return 5 + 20 * (level - 1);
    }

    @Override
    public int getMaxEnchantability(int level) {
        return super.getMinEnchantability(level) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }
}
