// Stand-in for the game engine's chest tile entity: its slots.
package unnamed;

public class ChestTileEntity extends TileEntity {
    public final ItemStack[] items = new ItemStack[27];
}
