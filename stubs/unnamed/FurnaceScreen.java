// Stand-in for the game engine's furnace screen.
package unnamed;

public class FurnaceScreen extends Screen {
    public final FurnaceTile furnace;

    public FurnaceScreen(PlayerInventory inventory, FurnaceTile furnace) {
        this.furnace = furnace;
    }
}
