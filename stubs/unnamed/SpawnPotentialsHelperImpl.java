// Stand-in for the game engine's mob spawner logic as a spawner tile entity keeps it.
package unnamed;

public class SpawnPotentialsHelperImpl extends SpawnPotentialsHelper {
    public final TileEntity tile;

    public SpawnPotentialsHelperImpl(TileEntity tile) {
        this.tile = tile;
    }
}
