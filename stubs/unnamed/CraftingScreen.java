// Stand-in for the game engine's crafting table screen at a block.
package unnamed;

public class CraftingScreen extends Screen {
    public final int x;
    public final int y;
    public final int z;

    public CraftingScreen(PlayerInventory inventory, World world, int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
