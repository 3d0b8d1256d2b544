package unnamed;

// An inventory. Its methods stand under two sets of names in the tree, the interface's own and those that
// ItemContainer implements: each of a pair hands on to the other, so an implementer writes either name.
// The callers' third names (getStackInSlot, markDirty, ...) hand on too.
public interface Container {
    default int size() { return getSize(); }

    default ItemStack getSlot(int index) { return getStackInSlot(index); }

    default ItemStack getSlotAt(int x, int y) { return splitSlot(x, y); }

    default ItemStack getChild(int slot) { return removeSlot(slot); }

    default void setChild(int slot, ItemStack item) { setSlot(slot, item); }

    default String describe() { return getContainerName(); }

    default boolean isEmpty() { return isCustomName(); }

    default int capacity() { return getMaxStackSize(); }

    default void clear() { notifyListeners(); }

    default boolean contains(EntityPlayer owner) { return canPlace(owner); }

    default void trim() { onOpen(); }

    default void flush() { onClose(); }

    default boolean canPlace(int slot, ItemStack item) { return canSetSlot(slot, item); }

    default int getSize() { return size(); }

    default ItemStack getStackInSlot(int index) { return getSlot(index); }

    default ItemStack splitSlot(int slot, int amount) { return getSlotAt(slot, amount); }

    default ItemStack removeSlot(int slot) { return getChild(slot); }

    default void setSlot(int slot, ItemStack item) { setChild(slot, item); }

    default String getContainerName() { return describe(); }

    default boolean isCustomName() { return isEmpty(); }

    default int getMaxStackSize() { return capacity(); }

    default void notifyListeners() { clear(); }

    default boolean canPlace(EntityPlayer owner) { return contains(owner); }

    default void onOpen() { trim(); }

    default void onClose() { flush(); }

    default boolean canSetSlot(int slot, ItemStack item) { return canPlace(slot, item); }

    default ItemStack getStackAt(int slot, int amount) { return getSlotAt(slot, amount); }

    default ItemStack getStackInSlotOnClosing(int slot) { return getChild(slot); }

    default void setStackInSlot(int slot, ItemStack item) { setChild(slot, item); }

    default void markDirty() { clear(); }

    default boolean canInteractWith(EntityPlayer owner) { return contains(owner); }

    default void openInventory() { trim(); }

    default void closeInventory() { flush(); }
}
