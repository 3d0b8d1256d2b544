// Stand-in for the game engine's anvil screen at a block.
package unnamed;

public class AnvilScreen extends Screen {
    public final int x;
    public final int y;
    public final int z;

    public AnvilScreen(PlayerInventory inventory, World world, int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
