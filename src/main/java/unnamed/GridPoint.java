/*
 * Integer 3D grid coordinate with a precomputed packed hash, carrying mutable search state (costs,
 * parent, parent index, visited flag) beside the immutable coordinates. Equality and hashing use
 * only the coordinates, so a point can serve as a map key while its search state changes.
 */
package unnamed;

public class GridPoint {

    public final int x;
    public final int y;
    public final int z;
    private final int hash;
    int parentIndex = -1;
    float gCost;
    float hCost;
    float fCost;
    GridPoint parent;
    public boolean visited;

    public GridPoint(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.hash = computeHash(x, y, z);
    }

    /**
     * Packs the low 8 bits of y, the low 15 bits of x from bit 8, the bits of z from bit 24, and
     * sign flags; e.g. (1, 2, 3) gives 2 + 256 + 50331648 = 50331906.
     */
    public static int computeHash(int x, int y, int z) {
        int hash = y & 0xFF;
        hash |= (x & 0x7FFF) << 8;
        hash |= (z & 0x7FFF) << 24;
        hash |= x < 0 ? 1 << 31 : 0;
        hash |= z < 0 ? 1 << 15 : 0;
        return hash;
    }

    public float distanceTo(GridPoint point) {
        float dx = point.x - this.x;
        float dy = point.y - this.y;
        float dz = point.z - this.z;
        return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Skips the square root, which is enough when only comparing distances.
     */
    public float distanceSqTo(GridPoint point) {
        float dx = point.x - this.x;
        float dy = point.y - this.y;
        float dz = point.z - this.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GridPoint)) {
            return false;
        }

        GridPoint other = (GridPoint) object;
        // The hash test is a quick reject; coordinates are still compared, so two distinct points
        // whose packed hashes collide are never equal.
        return this.hash == other.hash && this.x == other.x && this.y == other.y && this.z == other.z;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    public boolean hasParentIndex() {
        return parentIndex >= 0;
    }

    @Override
    public String toString() {
        return this.x + ", " + this.y + ", " + this.z;
    }

}
