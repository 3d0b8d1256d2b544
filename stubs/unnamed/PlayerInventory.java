// Stand-in for the game engine's player inventory: its slots, the one held and the armour worn, the
// player whose it is, and adding a stack to the first slot that takes it.
package unnamed;

public class PlayerInventory implements Container {
    public final ItemStack[] items = new ItemStack[36];
    // The armour worn, boots first.
    public final ItemStack[] armorInventory = new ItemStack[4];
    // The slot of the item held.
    public int currentItem;
    public final EntityPlayer player;

    public PlayerInventory(EntityPlayer player) {
        this.player = player;
    }

    @Override
    public int size() {
        return this.items.length;
    }

    @Override
    public ItemStack getSlot(int index) {
        return this.items[index];
    }

    @Override
    public ItemStack getSlotAt(int index, int count) {
        ItemStack stack = this.items[index];
        if (stack == null) {
            return null;
        }
        ItemStack taken = stack.count <= count ? stack : stack.splitStack(count);
        if (taken == stack) {
            this.items[index] = null;
        }
        return taken;
    }

    @Override
    public ItemStack getChild(int index) {
        ItemStack stack = this.items[index];
        this.items[index] = null;
        return stack;
    }

    @Override
    public void setChild(int index, ItemStack stack) {
        this.items[index] = stack;
    }

    @Override
    public String describe() {
        return "container.inventory";
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int capacity() {
        return 64;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean contains(EntityPlayer player) {
        return player == this.player;
    }

    @Override
    public void trim() {
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean canPlace(int index, ItemStack stack) {
        return true;
    }

    /** Adds the stack onto stacks of its item, then into the first empty slot; false when no room is left for it. */
    public boolean contains(ItemStack stack) {
        for (int i = 0; i < this.items.length && stack.count > 0; i++) {
            ItemStack held = this.items[i];
            if (held != null && held.isItemEqual(stack)) {
                int moved = Math.min(stack.count, stack.getMaxStackSize() - held.count);
                held.count += moved;
                stack.count -= moved;
            }
        }
        for (int i = 0; i < this.items.length && stack.count > 0; i++) {
            if (this.items[i] == null) {
                this.items[i] = stack.copy();
                stack.count = 0;
            }
        }
        return stack.count == 0;
    }
}
