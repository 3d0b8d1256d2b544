/*
 * Holds one item stack in slot 0. The slot index passed to every method is ignored and maps to
 * that one slot.
 */
package unnamed;

public class ResultSlotContainer implements Container {
    private ItemStack[] slots = new ItemStack[1];

    public ResultSlotContainer() {
    }

    @Override
    public int getSize() {
        // Fixed at one, matching the single-element array.
        return 1;
    }

    @Override
    public ItemStack getStackInSlot(int i) {
        return this.slots[0];
    }

    @Override
    public String getContainerName() {
        return "Result";
    }

    @Override
    public boolean isCustomName() {
        return false;
    }

    @Override
    public ItemStack splitSlot(int i, int j) {
        // The amount j is ignored: the whole stack is returned and the slot emptied, or null comes
        // back if the slot is empty.
        if (this.slots[0] != null) {
            ItemStack itemstack = this.slots[0];

            this.slots[0] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public ItemStack removeSlot(int i) {
        // Works like splitSlot: returns the whole stack and clears the slot.
        if (this.slots[0] != null) {
            ItemStack itemstack = this.slots[0];

            this.slots[0] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void setSlot(int i, ItemStack itemstack) {
        // Overwrites any stack already there; passing null empties the slot.
        this.slots[0] = itemstack;
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public void notifyListeners() {
    }

    @Override
    public boolean canPlace(EntityPlayer entityhuman) {
        return true;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public boolean canSetSlot(int i, ItemStack itemstack) {
        return true;
    }
}
