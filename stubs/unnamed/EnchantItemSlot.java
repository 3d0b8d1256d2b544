// Stand-in for the game engine's slot of the item on an enchanting table.
package unnamed;

class EnchantItemSlot extends InventorySlot {
    EnchantItemSlot(ContainerEnchantment menu, Container inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }
}
