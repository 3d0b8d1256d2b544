// Stand-in for the game engine's result slot of a trade, which takes nothing put in.
package unnamed;

public class OutputSlot extends InventorySlot {
    public OutputSlot(EntityPlayer player, TileEntityFurnace merchant, Container inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean canInsert(ItemStack stack) {
        return false;
    }
}
