/*
 * Sets up the slots for a furnace screen and moves stacks between the three furnace slots and the
 * player's 36 inventory slots when a slot is shift-clicked. The constructor adds slots in a fixed
 * order, so container index 0 and 1 are the inputs, 2 is the output, 3 to 29 the main inventory
 * and 30 to 38 the hotbar. transferStackInSlot depends on exactly those ranges.
 */
package unnamed;

public class FurnaceContainer extends Container2 {
    private TileEntityFurnace furnace;
    private FurnaceInventory furnaceInventory;
    private final World world;

    public FurnaceContainer(PlayerInventory playerContext, TileEntityFurnace tileEntity, World world) {
        this.furnace = tileEntity;
        this.world = world;

        this.furnaceInventory = new FurnaceInventory(playerContext.player, tileEntity);
        this.addSlot(new InventorySlot(this.furnaceInventory, 0, 36, 53));
        this.addSlot(new InventorySlot(this.furnaceInventory, 1, 62, 53));
        this.addSlot(new OutputSlot(playerContext.player, tileEntity, this.furnaceInventory, 2, 120, 53));

        int row;
        int column;
        for(row = 0; row < 3; ++row) {
            for(column = 0; column < 9; ++column) {
                // Container indices 3-29 map to player slots 9-35. For example, row 1 and column 4
                // give player slot 22, drawn at x 80 and y 102.
                this.addSlot(new InventorySlot(playerContext, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for(row = 0; row < 9; ++row) {
            // Player slots 0-8 become container indices 30-38, laid out on a single row at y 142.
            this.addSlot(new InventorySlot(playerContext, row, 8 + row * 18, 142));
        }

    }

    public FurnaceInventory getFurnaceInventory() {
        return furnaceInventory;
    }

    @Override
    public void addListener(ContainerListener container) {
        super.addListener(container);
    }

    @Override
    public void detectAndSendChanges() {
        super.detectAndSendChanges();
    }

    @Override
    public void onCrafting(Container container) {
        // Refreshes the furnace inventory before the base class handles the crafting event.
        this.furnaceInventory.update();
        super.onCrafting(container);
    }

    public void setProgress(int value) {
        this.furnaceInventory.setProgress(value);
    }

    @Override
    public void updateProgressBar(int key, int value){}


    @Override
    public boolean canInteractWith(EntityPlayer player) {
        // Only the player stored as the furnace's current user may keep this container open.
        return this.furnace.getUser() == player;
    }

    // Handles moving items when SHIFT is held and a slot is clicked
    @Override
    public ItemStack transferStackInSlot(EntityPlayer player, int slotIndex) {

        ItemStack transferredStack = null;

        InventorySlot slot = (InventorySlot) this.inventorySlots.get(slotIndex);
        if (slot != null && slot.hasStack()) {
            ItemStack originalStack = slot.getStack();
            // The copy keeps the count from before the move, for the no-progress check below and
            // as the return value.
            transferredStack = originalStack.copy();
            if (slotIndex == 2) {
                // The output slot's stack may go into any player slot from 3 to 38.
                if (!this.mergeItemStack(originalStack, 3, 39, true)) {
                    return null;
                }
                slot.onCountChanged(originalStack, transferredStack);
            } else if (slotIndex != 0 && slotIndex != 1) {
                if (slotIndex >= 3 && slotIndex < 30) {
                    // Main-inventory stacks move to the hotbar and hotbar stacks move to the main
                    // inventory. A failed merge returns null.
                    if (!this.mergeItemStack(originalStack, 30, 39, false)) {
                        return null;
                    }
                } else if (slotIndex >= 30 && slotIndex < 39 && !this.mergeItemStack(originalStack, 3, 30, false)) {
                    return null;
                }
            } else if (!this.mergeItemStack(originalStack, 3, 39, false)) {
                return null;
            }

            // A slot whose stack was fully moved is cleared; a slot with items left is marked as
            // changed.
            if (originalStack.count == 0) {
                slot.setStack((ItemStack) null);
            } else {
                slot.markDirty();
            }

            // An unchanged count means nothing was moved, so null is returned.
            if (originalStack.count == transferredStack.count) {
                return null;
            }

            slot.onChange(player, originalStack);
        }
        // Null when the slot is missing or empty, otherwise the stack as it was before the move.
        return transferredStack;
    }

    // Outside the remote world, the items left in the two input slots are dropped for the player
    @Override
    public void onContainerClosed(EntityPlayer player) {
        super.onContainerClosed(player);
        this.furnace.closeInventory((EntityPlayer)null);
        super.onContainerClosed(player);
        if (!this.world.isRemote) {
            ItemStack itemstack = this.furnaceInventory.getStackInSlot(0);
            if (itemstack != null) {
                player.dropItem(itemstack, false);
            }

            itemstack = this.furnaceInventory.getStackInSlot(1);
            if (itemstack != null) {
                player.dropItem(itemstack, false);
            }
        }

    }
}
