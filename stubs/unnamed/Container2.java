// Stand-in for the game engine's menu: the slots it shows, the listeners told of its changes, moving a
// stack into a run of its slots, and the hooks that the game calls on it (a change of one of its
// inventories, a button, shift-click, closing). Also the level, 0 to 15, that a comparator reads from
// how full an inventory is.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container2 {
    public final List<InventorySlot> inventorySlots = new ArrayList<>();
    public final List<ContainerListener> listeners = new ArrayList<>();

    public static int getPower(Container container) {
        float fill = 0.0F;
        int used = 0;
        for (int i = 0; i < container.size(); i++) {
            ItemStack stack = container.getSlot(i);
            if (stack != null) {
                fill += stack.count / (float) container.capacity();
                used++;
            }
        }
        return used == 0 ? 0 : (int) (fill / container.size() * 14.0F) + 1;
    }

    public InventorySlot addSlot(InventorySlot slot) {
        this.inventorySlots.add(slot);
        return slot;
    }

    public InventorySlot addSlotToContainer(InventorySlot slot) {
        return this.addSlot(slot);
    }

    public InventorySlot getSlot(int index) {
        return this.inventorySlots.get(index);
    }

    public void addListener(ContainerListener listener) {
        this.listeners.add(listener);
    }

    // The stand-in's listeners hear only what a menu sends them itself.
    public void detectAndSendChanges() {
    }

    public void updateProgressBar(int id, int value) {
    }

    /** An inventory of the menu changed; it hands on to enchantItem, the name that the menus also use. */
    public void onCrafting(Container inventory) {
        this.enchantItem(inventory);
    }

    public void enchantItem(Container inventory) {
        this.detectAndSendChanges();
    }

    /** A button of the menu was clicked; whether it did something. */
    public boolean clickMenuButton(EntityPlayer player, int id) {
        return false;
    }

    public boolean canInteractWith(EntityPlayer player) {
        return true;
    }

    /** Shift-click on a slot: what was moved, or null. */
    public ItemStack transferStackInSlot(EntityPlayer player, int index) {
        return null;
    }

    public void onContainerClosed(EntityPlayer player) {
    }

    /**
     * Moves the stack into the slots from start to end (not included), last first when reversed: onto
     * stacks of the same item up to their limit, then into empty slots that take it. Whether any moved.
     */
    protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.count;
        for (int pass = 0; pass < 2 && stack.count > 0; pass++) {
            for (int i = 0; i < end - start && stack.count > 0; i++) {
                InventorySlot slot = this.getSlot(reverse ? end - 1 - i : start + i);
                ItemStack held = slot.getStack();
                int limit = Math.min(slot.getSize(), stack.getMaxStackSize());
                if (pass == 0 && held != null && held.isItemEqual(stack) && held.count < limit) {
                    int moved = Math.min(stack.count, limit - held.count);
                    held.count += moved;
                    stack.count -= moved;
                    slot.markDirty();
                } else if (pass == 1 && held == null && slot.canInsert(stack)) {
                    slot.setStack(stack.splitStack(Math.min(stack.count, limit)));
                }
            }
        }
        return stack.count < before;
    }
}
