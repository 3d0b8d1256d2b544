/*
 * Holds a fixed number of item stacks in an array, with listeners kept in a list that is only
 * created on the first addListener. Reads return the stored stack objects themselves. splitSlot,
 * setSlot and any direct notifyListeners call pass the container to every listener, in the order
 * they were added. removeSlot empties a slot without notifying anyone. A rename through
 * setContainerName always marks the name as custom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemContainer implements Container {
    private String containerName;
    private int size;
    private ItemStack[] slots;
    /**
     * Stays null until the first listener is added, so removeListener and notifyListeners must
     * check for null.
     */
    private List listeners;
    private boolean hasCustomName;

    public ItemContainer(String title, boolean hasCustomName, int size) {
        this.containerName = title;
        this.hasCustomName = hasCustomName;
        this.size = size;
        this.slots = new ItemStack[size];
    }

    public void addListener(ItemListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }

        this.listeners.add(listener);
    }

    public void removeListener(ItemListener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }
    }

    @Override
    public ItemStack getSlot(int slot) {
        // Only this accessor checks bounds and returns null for a bad index; the other slot
        // methods index the array directly, so a bad index throws there.
        return slot >= 0 && slot < this.slots.length ? this.slots[slot] : null;
    }

    @Override
    public ItemStack splitSlot(int slot, int amount) {
        if (this.slots[slot] != null) {
            ItemStack itemStack;
            // When the request covers the whole stack, for example 5 from a stack of 3, the stored
            // object is returned as is and the slot is cleared.
            if (this.slots[slot].count <= amount) {
                itemStack = this.slots[slot];
                this.slots[slot] = null;
                this.notifyListeners();
                return itemStack;
            } else {
                itemStack = this.slots[slot].splitStack(amount);
                // Clears the slot if splitting leaves a stack with a count of 0, so a slot is
                // never left holding an empty stack.
                if (this.slots[slot].count == 0) {
                    this.slots[slot] = null;
                }

                this.notifyListeners();
                return itemStack;
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack removeSlot(int slot) {
        // Listeners are not told about this removal.
        if (this.slots[slot] != null) {
            ItemStack itemStack = this.slots[slot];
            this.slots[slot] = null;
            return itemStack;
        } else {
            return null;
        }
    }

    @Override
    public void setSlot(int slot, ItemStack stack) {
        this.slots[slot] = stack;
        // The caller's stack is changed in place, so a stack of 70 stored here ends with a count
        // of 64.
        if (stack != null && stack.count > this.getMaxStackSize()) {
            stack.count = this.getMaxStackSize();
        }

        this.notifyListeners();
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public String getContainerName() {
        return this.containerName;
    }

    @Override
    public boolean isCustomName() {
        return this.hasCustomName;
    }

    public void setContainerName(String title) {
        this.hasCustomName = true;
        this.containerName = title;
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public void notifyListeners() {
        if (this.listeners != null) {
            // Reads the size on every pass, so the loop uses the list as it is at each step.
            for(int i = 0; i < this.listeners.size(); ++i) {
                ((ItemListener)this.listeners.get(i)).onContainerChanged(this);
            }
        }

    }

    @Override
    public boolean canPlace(EntityPlayer player) {
        return true;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public boolean canSetSlot(int slot, ItemStack stack) {
        return true;
    }
}
