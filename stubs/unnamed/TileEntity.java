// Stand-in for the game engine's tile entity: the block data kept at one place of a world.
package unnamed;

public class TileEntity {
    public World world;
    public int x;
    public int y;
    public int z;

    public World getWorld() {
        return this.world;
    }
}
