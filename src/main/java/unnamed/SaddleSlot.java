/*
 * An inventory slot that takes a stack only if the base check passes, the item is Items2.ARROW and
 * the slot is empty.
 */
package unnamed;

class SaddleSlot extends InventorySlot {

	final InventoryContainer owner;

	SaddleSlot(InventoryContainer container, Container inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
		this.owner = container;
	}

	@Override
	public boolean canInsert(ItemStack stack) {
		return super.canInsert(stack) && stack.getItem() == Items2.ARROW && !this.hasStack();
	}
}
