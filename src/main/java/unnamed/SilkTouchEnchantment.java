/*
 * Defines a single-level attribute for Items.digger that is also allowed on shears. Its minimum
 * enchantability is 15 at every level, and it cannot be combined with conflictingAttribute's type.
 */
package unnamed;

public class SilkTouchEnchantment extends Attribute
{
    protected SilkTouchEnchantment(int id, int weight)
    {
        super(id, weight, Items.digger);
        this.setName("untouching");
    }

    @Override
    public int getMinEnchantability(int level)
    {
        return 15;
    }

    @Override
    public int getMaxEnchantability(int level)
    {
        // The upper bound is the base attribute's maximum for the level plus 50.
        return super.getMaxEnchantability(level) + 50;
    }

    @Override
    public int getMaxLevel()
    {
        return 1;
    }

    @Override
    public boolean canApplyTogether(Attribute other)
    {
        return super.canApplyTogether(other) && other.type != conflictingAttribute.type;
    }

    @Override
    public boolean canApplyTo(ItemStack stack)
    {
        return stack.getItem() == Items2.shears ? true : super.canApplyTo(stack);
    }
}
