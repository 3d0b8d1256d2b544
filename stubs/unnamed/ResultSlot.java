// Stand-in for the game engine's armour slot of a horse's inventory: it takes horse armour.
package unnamed;

class ResultSlot extends InventorySlot {
    ResultSlot(InventoryContainer menu, Container inventory, int index, int x, int y, WorldAccess horse) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean canInsert(ItemStack stack) {
        return Items.armor.test(stack.getItem());
    }
}
