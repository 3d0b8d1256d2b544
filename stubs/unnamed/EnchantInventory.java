// Stand-in for the game engine's enchanting table's inventory: a slot for one item that tells its menu of
// each change.
package unnamed;

class EnchantInventory extends ItemContainer {
    private final Container2 menu;

    EnchantInventory(Container2 menu, String name, boolean customName, int size) {
        super(name, customName, size);
        this.menu = menu;
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public void notifyListeners() {
        super.notifyListeners();
        this.menu.onCrafting(this);
    }
}
