// Stand-in for the game engine's axis-aligned box under its other name: the same box as BoundingBox2.
package unnamed;

public class AxisAlignedBB extends BoundingBox2 {
    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        super(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static AxisAlignedBB create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
