/*
 * Wraps another slot so it can appear at a new index: every overridden call forwards to the
 * delegate, so stack contents, size, insertion rules and change handling all come from the wrapped
 * slot.
 */
package unnamed;

class DelegatingPart extends InventorySlot {
    final InventorySlot delegate;
    final SlotOwner owner;

    public DelegatingPart(SlotOwner owner, InventorySlot delegate, int index) {
        // Shares the delegate's inventory but registers under the index given here.
        super(delegate.inventory, index, 0, 0);
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onChange(EntityPlayer player, ItemStack stack) {
        // Forwarded so the delegate's own change handling still runs when the stack is changed
        // through this wrapper.
        delegate.onChange(player, stack);
    }

    @Override
    public boolean canInsert(ItemStack stack) {
        return delegate.canInsert(stack);
    }

    @Override
    public ItemStack getStack() {
        return this.delegate.getStack();
    }

    @Override
    public boolean hasStack() {
        return this.delegate.hasStack();
    }

    @Override
    public void setStack(ItemStack stack) {
        this.delegate.setStack(stack);
    }

    @Override
    public void markDirty() {
        this.delegate.markDirty();
    }

    @Override
    public int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public StatValues getGui() {
        return this.delegate.getGui();
    }

    @Override
    public ItemStack getStackAt(int count) {
        return this.delegate.getStackAt(count);
    }

    /**
     * Answered by the delegate, so the check reflects the delegate's placement, not this wrapper's
     * index.
     */
    @Override
    public boolean isAt(Container container, int position) {
        return this.delegate.isAt(container, position);
    }
}
