/*
 * Shows two containers as one, left slots first. Index i below left.size() goes to left; otherwise
 * it goes to right at i minus left.size(). A null side is replaced by the other, so both halves
 * are then the same container.
 */
package unnamed;

public class CombinedInventory
implements Container {
    private String label;
    private Container left;
    private Container right;

    public CombinedInventory(String label, Container left, Container right) {
        this.label = label;
        // With left null and a 27-slot right, both halves are that right container and size is 54.
        if (left == null) {
            left = right;
        }
        if (right == null) {
            right = left;
        }
        this.left = left;
        this.right = right;
    }

    @Override
    public int size() {
        return this.left.size() + this.right.size();
    }

    public boolean containsPart(Container part) {
        return this.left == part || this.right == part;
    }

    @Override
    public String describe() {
        // Returns the description of the first half that reports isEmpty, or the label if neither
        // does.
        return this.left.isEmpty() ? this.left.describe() : (this.right.isEmpty() ? this.right.describe() : this.label);
    }

    @Override
    public boolean isEmpty() {
        // True if either half reports isEmpty.
        return this.left.isEmpty() || this.right.isEmpty();
    }

    @Override
    public ItemStack getSlot(int rowIdx) {
        // With a 27-slot left, index 30 maps to right slot 3.
        return rowIdx >= this.left.size() ? this.right.getSlot(rowIdx - this.left.size()) : this.left.getSlot(rowIdx);
    }

    @Override
    public ItemStack getSlotAt(int rowIdx, int numSlots) {
        return rowIdx >= this.left.size() ? this.right.getSlotAt(rowIdx - this.left.size(), numSlots) : this.left.getSlotAt(rowIdx, numSlots);
    }

    @Override
    public ItemStack getChild(int i) {
        return i >= this.left.size() ? this.right.getChild(i - this.left.size()) : this.left.getChild(i);
    }

    @Override
    public void setChild(int i, ItemStack stack) {
        if (i >= this.left.size()) {
            this.right.setChild(i - this.left.size(), stack);
        } else {
            this.left.setChild(i, stack);
        }
    }

    @Override
    public int capacity() {
        // Capacity comes from the left half only.
        return this.left.capacity();
    }

    @Override
    public void clear() {
        this.left.clear();
        this.right.clear();
    }

    @Override
    public boolean contains(EntityPlayer player) {
        // Both halves must accept the player.
        return this.left.contains(player) && this.right.contains(player);
    }

    @Override
    public void trim() {
        this.left.trim();
        this.right.trim();
    }

    @Override
    public void flush() {
        this.left.flush();
        this.right.flush();
    }

    @Override
    public boolean canPlace(int idx, ItemStack stack) {
        // Accepts any stack at any index.
        return true;
    }
}
