// Stand-in for the game engine's enchanting table screen at a block, with the table's name.
package unnamed;

public class EnchantingScreen extends InputState {
    public final String name;

    public EnchantingScreen(PlayerInventory inventory, World world, int x, int y, int z, String name) {
        this.name = name;
    }
}
