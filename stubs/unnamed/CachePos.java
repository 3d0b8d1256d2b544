// Stand-in for the game engine's block position under the name that the block cache uses; it is BlockPos3.
package unnamed;

public class CachePos extends BlockPos3 {
    public CachePos(int x, int y, int z) {
        super(x, y, z);
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }
}
