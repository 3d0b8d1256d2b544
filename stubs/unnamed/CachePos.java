// Stand-in for the game engine's block position.
package unnamed;

public class CachePos {
    private final int x;
    private final int y;
    private final int z;

    public CachePos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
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
