// Stand-in for the game engine's enchanting table screen at a block, with the table's name and its menu.
package unnamed;

public class EnchantingScreen extends Screen {
    public final String name;
    public final ContainerEnchantment menu;

    public EnchantingScreen(PlayerInventory inventory, World world, int x, int y, int z, String name) {
        this.name = name;
        this.menu = new ContainerEnchantment(inventory, world, x, y, z);
    }
}
