// Stand-in for the game engine's mob spawner logic of a spawner block's tile entity.
package unnamed;

public class SpawnPotentialsHelperImpl extends SpawnPotentialsHelper {
    public final TileEntity tileEntity;

    public SpawnPotentialsHelperImpl(TileEntity tileEntity) {
        this.tileEntity = tileEntity;
    }
}
