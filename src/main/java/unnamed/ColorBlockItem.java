package unnamed;

public class ColorBlockItem extends ItemBlock {
    public ColorBlockItem(final Block block) {
        super(block);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    /**
     * Gets an icon index based on an item's damage value
     */
    @Override
    public StatValues getSprite(final int damage) {
        return this.block.getIcon(2, damage);
    }

    /**
     * Gets the metadata of the item stack
     */
    @Override
    public int getMetadata(final int damage) {
        return damage;
    }

    /**
     * Returns the unlocalized name of this item. This version accepts an ItemStack so different stacks can have
     * different names based on their damage or NBT.
     */
    @Override
    public String getUnlocalizedName(final ItemStack stack) {
        return super.getUnlocalizedName() + "." + DyeItem.colourNames[ColorBlockSet.nibbleOf(stack.getItemDamage())];
    }
}
