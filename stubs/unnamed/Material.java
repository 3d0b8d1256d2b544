// Stand-in for the game engine's block material.
package unnamed;

public class Material {
    public static final Material AIR = new Material();
    public static final Material rock = new Material();
    public static final Material WATER = new Material();
    public static final Material grass = new Material();
    public static final Material glass = new Material();

    public boolean isLiquid() {
        return this == WATER;
    }

    public boolean isSolid() {
        return this == rock;
    }
}
