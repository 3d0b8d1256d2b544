/*
 * Immutable three-component double vector exposing its fields through Vector3 getters.
 */
package unnamed;

public class Vec3d implements Vector3 {
    protected final double x;
    protected final double y;
    protected final double z;

    public Vec3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public double getZ() {
        return z;
    }

    /**
     * Static and mutable, so every instance shares it; starts as sixteen zero bytes.
     */
    public static byte[] table = new byte[16];

}
