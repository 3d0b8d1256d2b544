/*
 * An item held like a tool, stacking to one, with 25 durability.
 */
package unnamed;

public class CarrotOnAStickItem
extends Item {
    public CarrotOnAStickItem() {
        this.setCreativeTab(BlockType.TRANSPORT);
        this.setMaxStackSize(1);
        this.setMaxDamage(25);
    }

    @Override
    public boolean isFull3D() {
        return true;
    }

    @Override
    public boolean claim() {
        return true;
    }

    // Boosts a ridden, player-controlled pig for 7 durability; a used-up stack becomes a fishing rod again.
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        if (player.isRiding() && player.ridingEntity instanceof PigEntity) {
            PigEntity pig = (PigEntity)player.ridingEntity;
            // Needs at least 7 uses left: damage 19 of 25 leaves 6, so there is no boost.
            if (pig.getRideController().isControlled() && stack.getMaxDamage() - stack.getDamage() >= 7) {
                pig.getRideController().boost();
                stack.damageItem(7, player);
                if (stack.count == 0) {
                    ItemStack rod = new ItemStack(Items.FISHING_ROD);
                    // The rod keeps the used stack's tag.
                    rod.setTag(stack.tag);
                    return rod;
                }
                return stack;
            }
        }
        return stack;
    }
}
