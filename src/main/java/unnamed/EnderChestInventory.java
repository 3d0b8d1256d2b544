/*
 * Holds a 27-slot inventory that saves to a list of slot-tagged compounds and can be linked to one
 * chest tile at a time. Call setActiveChest before opening so that onOpen and onClose notify that
 * chest and canPlace asks it whether the player may use it. onClose clears the link.
 */
package unnamed;

public class EnderChestInventory extends ItemContainer
{
    private ChestTileEntity activeChest;

    public EnderChestInventory()
    {
        super("container.enderchest", false, 27);
    }

    public void setActiveChest(ChestTileEntity tile)
    {
        activeChest = tile;
    }

    public void readFromNbt(NbtList list)
    {
        // Every slot is emptied first, so stacks absent from the list do not survive a reload.
        for (int i = 0; i < getSize(); ++i)
        {
            setSlot(i, (ItemStack)null);
        }

        for (int i = 0; i < list.size(); ++i)
        {
            NbtCompound nbttagcompound = list.getCompound(i);
            // Masking with 255 reads the byte as 0–255, and indices past the size are dropped.
            int j = nbttagcompound.getByte("Slot") & 255;

            if (j >= 0 && j < getSize())
            {
                setSlot(j, ItemStack.loadFromNbt(nbttagcompound));
            }
        }
    }

    public NbtList writeToNbt()
    {
        NbtList nbttaglist = new NbtList();
        
        for (int i = 0; i < getSize(); ++i)
        {
            ItemStack itemstack = getSlot(i);
            // Empty slots are skipped, so the list holds only occupied slots.
            if (itemstack != null)
            {
                NbtCompound nbttagcompound = new NbtCompound();
                nbttagcompound.setByte("Slot", (byte)i);
                itemstack.writeToNbt(nbttagcompound);
                nbttaglist.add(nbttagcompound);
            }
        }
        return nbttaglist;
    }

    @Override
    public boolean canPlace(EntityPlayer player)
    {
        return activeChest != null && !activeChest.isUsableByPlayer(player) ? false : super.canPlace(player);
    }

    @Override
    public void onOpen()
    {
        if (activeChest != null) activeChest.openChest();
        super.onOpen();
    }

    @Override
    public void onClose()
    {
        if (activeChest != null) activeChest.closeChest();
        super.onClose();
        activeChest = null;
    }
}
