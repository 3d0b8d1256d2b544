/*
 * Lays out slots for a screen pairing a container inventory with the player's inventory, and
 * routes shift-click transfers between them. The constructor opens the inventory, then adds
 * container slots 0 and 1, an optional extra grid, 27 player storage slots and 9 hotbar slots, in
 * that order. onContainerClosed closes the inventory again. The transfer logic relies on the
 * container slots coming first in the slot list.
 */
package unnamed;

public class InventoryContainer extends Container2 {

    private Container inventory;
    private WorldAccess worldAccess;

    public InventoryContainer(Container playerInventory, Container inventory, WorldAccess worldAccess) {

        this.inventory = inventory;
        this.worldAccess = worldAccess;
        int rows = 3;  // hard-coded 3 rows
        // With 3 rows this is (3 - 4) * 18 = -18, which lifts the player rows by one 18-pixel row,
        // so the hotbar sits at y 142 rather than 160.
        int offset = (rows - 4) * 18;

        inventory.openInventory();

        // grid slot
        addSlot(new SaddleSlot(this, inventory, 0, 8, 18));

        // result slot
        addSlot(new ResultSlot(this, inventory, 1, 8, 36, worldAccess));

        // extra slots
        if (worldAccess.hasExtraSlots()) {
            // Extra slots take container indices 2 + y + x * 5, so row 2, column 4 is 2 + 4 + 10 =
            // 16.
            for (int x = 0; x < rows; x++) {
                for (int y = 0; y < 5; y++) {
                    // 5 columns, x rows
                    addSlot(new InventorySlot(inventory, 2 + y + x * 5, 80 + y * 18, 18 + x * 18));
                }
            }
        }

        // inventory slots
        for (int x = 0; x < 3; x++)
            for (int y = 0; y < 9; y++)
                addSlot(new InventorySlot(playerInventory, y + x * 9 + 9, 8 + y * 18, 102 + x * 18 + offset));

        // hotbar slots
        for (int x = 0; x < 9; x++)
            addSlot(new InventorySlot(playerInventory, x, 8 + x * 18, 160 + offset));
    }

    @Override
    public boolean canInteractWith(EntityPlayer entity) {
        return inventory.canInteractWith(entity) && worldAccess.isAlive()
                && worldAccess.getDistance(entity) < 8.0F;
    }

    @Override
    public ItemStack transferStackInSlot(EntityPlayer entity, int fromSlot) {

        ItemStack copy = null;
        InventorySlot slot1 = (InventorySlot)inventorySlots.get(fromSlot);

        if (slot1 != null && slot1.hasStack()) {
            ItemStack stack = slot1.getStack();
            copy = stack.copy();

            // Indices below the container's size count as container slots and are merged into the
            // player's slots with the reverse flag set. Other slots go to slot 1 only when it is
            // empty, then to slot 0, then to the extra slots.
            if (fromSlot < inventory.getSize()) {

                // container -> player inventory
                if (!mergeItemStack(stack, inventory.getSize(), inventorySlots.size(), true))
                    return null;

            } else if (getSlot(1).canInsert(stack) && !getSlot(1).hasStack()) {

                // into slot 1
                if (!mergeItemStack(stack, 1, 2, false))
                    return null;

            } else if (getSlot(0).canInsert(stack)) {

                // into slot 0
                if (!mergeItemStack(stack, 0, 1, false))
                    return null;

            } else if (inventory.getSize() <= 2
                    || !mergeItemStack(stack, 2, inventory.getSize(), false)) {
                // into the extra slots
                return null;
            }

            // A fully moved stack clears the source slot; otherwise the slot is only marked
            // changed.
            if (stack.count == 0)
                slot1.setStack((ItemStack)null);
            else
                slot1.markDirty();
        }

        return copy;
    }

    @Override
    public void onContainerClosed(EntityPlayer entity) {
        super.onContainerClosed(entity);
        inventory.closeInventory();
    }
}
