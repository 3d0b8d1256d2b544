// Stand-in for the game engine's dispenser facing: the side that a dispenser's metadata faces, and the point
// just out of that side where dispensed things start.
package unnamed;

public class FacingUtil {
    public static Offset3 getFacingOffset(int meta) {
        return Offset3.values()[(meta & 7) % 6];
    }

    public static Offset3 getOffset(int meta) {
        return getFacingOffset(meta);
    }

    public static Vector3 getDispensePosition(BlockSource layout) {
        Offset3 facing = getFacingOffset(layout.getMaxItems());
        return new Vec3d(layout.getScaleX() + 0.7 * facing.getX(), layout.getScaleY() + 0.7 * facing.getY(), layout.getOpacity() + 0.7 * facing.getZ());
    }
}
