// Stand-in for the game engine's structure box: the blocks from min to max, both included.
package unnamed;

public class BoundingBox3 {
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    public BoundingBox3(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * The box of a piece whose entrance is at x, y, z and which reaches in the direction of the orientation
     * (0 south +z, 1 west -x, 2 north -z, 3 east +x): its own box runs from the offsets for the sizes, its
     * depth (z) along the orientation and its width (x) along +x or +z.
     */
    public static BoundingBox3 createBox(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, int orientation) {
        int across = orientation % 2 == 0 ? x : z;
        int along = orientation % 2 == 0 ? z : x;
        int minAcross = across + offX;
        int maxAcross = minAcross + sizeX - 1;
        int near = orientation == 0 || orientation == 3 ? along + offZ : along - offZ - sizeZ + 1;
        int far = near + sizeZ - 1;
        return orientation % 2 == 0 ? new BoundingBox3(minAcross, y + offY, near, maxAcross, y + offY + sizeY - 1, far)
                : new BoundingBox3(near, y + offY, minAcross, far, y + offY + sizeY - 1, maxAcross);
    }

    public boolean intersects(BoundingBox3 other) {
        return this.maxX >= other.minX && this.minX <= other.maxX && this.maxY >= other.minY && this.minY <= other.maxY
                && this.maxZ >= other.minZ && this.minZ <= other.maxZ;
    }

    public boolean contains(int x, int y, int z) {
        return x >= this.minX && x <= this.maxX && y >= this.minY && y <= this.maxY && z >= this.minZ && z <= this.maxZ;
    }

    public void expandTo(BoundingBox3 other) {
        this.minX = Math.min(this.minX, other.minX);
        this.minY = Math.min(this.minY, other.minY);
        this.minZ = Math.min(this.minZ, other.minZ);
        this.maxX = Math.max(this.maxX, other.maxX);
        this.maxY = Math.max(this.maxY, other.maxY);
        this.maxZ = Math.max(this.maxZ, other.maxZ);
    }

    public void offset(int x, int y, int z) {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
    }

    public int getXSize() {
        return this.maxX - this.minX + 1;
    }

    public int getZSize() {
        return this.maxZ - this.minZ + 1;
    }
}
