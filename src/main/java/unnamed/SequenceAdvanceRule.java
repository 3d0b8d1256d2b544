package unnamed;

public class SequenceAdvanceRule
extends Item {
    public SequenceAdvanceRule() {
        this.setCategory(CreativeTab.TRANSPORT);
        this.setMaxStackSize(1);
        this.setMaxDamage(25);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean claim() {
        return true;
    }

    // Boosts a ridden, player-controlled pig for 7 durability; a used-up stack becomes a fishing rod again.
    @Override
    public ItemStack advance(ItemStack stack, World world, Player player) {
        if (player.isRiding() && player.vehicle instanceof Pig) {
            Pig pig = (Pig)player.vehicle;
            if (pig.getRideController().isControlled() && stack.getMaxDamage() - stack.getDamage() >= 7) {
                pig.getRideController().boost();
                stack.damage(7, player);
                if (stack.count == 0) {
                    ItemStack rod = new ItemStack(Items.FISHING_ROD);
                    rod.setTag(stack.tag);
                    return rod;
                }
                return stack;
            }
        }
        return stack;
    }
}
