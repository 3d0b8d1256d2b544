// Stand-in for the game engine's camera frustum: tests boxes against the view planes that a
// clipping helper holds.
package unnamed;

public class FrustumCheck {
    private final Frustum planes;

    public FrustumCheck(Frustum planes) {
        this.planes = planes;
    }

    public boolean isBoxInFrustum(AxisAlignedBB box) {
        return this.planes.isBoxVisible(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
    }

    public boolean isBoxFullyInside(AxisAlignedBB box) {
        return this.planes.isBoxIntersecting(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
    }
}
