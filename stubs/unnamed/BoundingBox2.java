// Stand-in for the game engine's axis-aligned box.
package unnamed;

/**
 * Six final bounds; fromBounds orders each pair of corners, expand and offset return new boxes,
 * and intersects is strict, so touching boxes don't meet.
 */
public class BoundingBox2 {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public BoundingBox2(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    // The world that the box is looked for in.
    public World dimension;

    public static BoundingBox2 fromBounds(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new BoundingBox2(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
    }

    // Grows each side by the given amounts.
    public BoundingBox2 expand(double x, double y, double z) {
        return new BoundingBox2(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public BoundingBox2 offset(double x, double y, double z) {
        return new BoundingBox2(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public boolean intersects(BoundingBox2 other) {
        return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY
                && other.maxZ > this.minZ && other.minZ < this.maxZ;
    }
}
