/*
 * An inventory slot of size 1 that takes only emerald, diamond, gold ingot or iron ingot stacks.
 */
package unnamed;

class BeaconPaymentSlot extends InventorySlot {
    final StrongholdStart start;

    public BeaconPaymentSlot(StrongholdStart start, Container container, int index, int x, int y) {
        super(container, index, x, y);
        this.start = start;
    }

    @Override
    public boolean canInsert(ItemStack stack) {
        // A null stack is refused.
        return stack == null ? false : stack.getItem() == Items2.EMERALD || stack.getItem() == Items2.DIAMOND || stack.getItem() == Items2.GOLD_INGOT || stack.getItem() == Items2.IRON_INGOT;
    }

    @Override
    public int getSize() {
        return 1;
    }
}
