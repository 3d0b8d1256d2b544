/*
 * Binds one index of a Container to a screen position and forwards stack reads and writes to that
 * container, marking it dirty after writes. Hook methods such as onAdvance and onAccess do nothing
 * here, and canInsert, canPlace and isValid always allow, so behaviour beyond plain storage comes
 * from subclasses.
 */
package unnamed;

public class InventorySlot {
    private final int slot;
    public final Container inventory;
    public int progress;
    public int xPosition;
    public int yPosition;

    public InventorySlot(final Container inventory, final int slot, final int xPosition, final int yPosition) {
        this.inventory = inventory;
        this.slot = slot;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
    }

    /**
     * Reports only growth of the same item: with 3 before and 5 after, onAdvance gets delta 2,
     * while a null on either side, a different item, or a drop or no change calls nothing.
     */
    public void onCountChanged(final ItemStack before, final ItemStack after) {
        if (before != null && after != null) {
            if (before.getItem() == after.getItem()) {
                final int delta = after.count - before.count;
                if (delta > 0) {
                    this.onAdvance(before, delta);
                }
            }
        }
    }

    protected void onAdvance(final ItemStack previous, final int delta) {
    }

    protected void onAccess(final ItemStack reference) {
    }

    public void onChange(final EntityPlayer entity, final ItemStack reference) {
        this.markDirty();
    }

    public boolean canInsert(final ItemStack reference) {
        return true;
    }

    public ItemStack getStack() {
        return this.inventory.getStackInSlot(this.slot);
    }

    public boolean hasStack() {
        return this.getStack() != null;
    }

    public void setStack(final ItemStack item) {
        this.inventory.setStackInSlot(this.slot, item);
        this.markDirty();
    }

    public void markDirty() {
        this.inventory.markDirty();
    }

    public int getSize() {
        return this.inventory.capacity();
    }

    public StatValues getGui() {
        return null;
    }

    public ItemStack getStackAt(final int amount) {
        return this.inventory.getStackAt(this.slot, amount);
    }

    /**
     * Compares the container by reference, not equality, together with the slot index.
     */
    public boolean isAt(final Container inventory, final int index) {
        return inventory == this.inventory && index == this.slot;
    }

    public boolean canPlace(final EntityPlayer entity) {
        return true;
    }

    public boolean isValid() {
        return true;
    }
}
