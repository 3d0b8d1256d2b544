// Stand-in for the game engine's food: how much it feeds and its saturation, eaten over a while when used;
// once eaten, one is gone, the player's food bar fills and the food's own effect follows (onFoodEaten).
package unnamed;

public class BaseFoodItem extends BlockBehavior {
    private final int healAmount;
    private final float saturation;

    public BaseFoodItem(int healAmount, float saturation, boolean wolfFood) {
        this.healAmount = healAmount;
        this.saturation = saturation;
        this.setCreativeTab(BlockType.food);
    }

    /** How much a stack's food feeds. */
    public int getMetadata(ItemStack stack) {
        return this.healAmount;
    }

    /** The saturation of a stack's food. */
    public float getEatingTime(ItemStack stack) {
        return this.saturation;
    }

    protected void onFoodEaten(ItemStack stack, World world, EntityPlayer player) {
    }

    /** The player finished eating one of the stack. */
    public ItemStack onEaten(ItemStack stack, World world, EntityPlayer player) {
        stack.count--;
        player.getFoodStats().addStats(this.getMetadata(stack), this.getEatingTime(stack));
        world.playSoundAtEntity(player, "random.burp", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
        this.onFoodEaten(stack, world, player);
        return stack;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        player.setItemInUse(stack, this.getMaxItemUseDuration(stack));
        return stack;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.eat;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 32;
    }
}
