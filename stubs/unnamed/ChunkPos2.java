// Stand-in for the game engine's chunk coordinates.
package unnamed;

public class ChunkPos2 {
    public final int x;
    public final int z;

    public ChunkPos2(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /** The chunk's coordinates in one long: x in the low half, z in the high half. */
    public static long toKey(int x, int z) {
        return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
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
