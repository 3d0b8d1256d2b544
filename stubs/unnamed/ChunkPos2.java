// Stand-in for the game engine's chunk coordinates.
package unnamed;

public class ChunkPos2 {
    public final int x;
    public final int z;

    public ChunkPos2(int x, int z) {
        this.x = x;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChunkPos2 && ((ChunkPos2) other).x == this.x && ((ChunkPos2) other).z == this.z;
    }

    @Override
    public int hashCode() {
        return 31 * this.x + this.z;
    }
}
