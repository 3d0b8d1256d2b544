/*
 * Replaceable material, for any shape given, reporting itself non-collidable, non-opaque and not
 * light-blocking.
 */
package unnamed;

public class NonOpaqueMaterial
extends Material {
    public NonOpaqueMaterial(BlockShape shape) {
        super(shape);
        this.setReplaceable();
    }

    @Override
    public boolean isCollidable() {
        return false;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean blocksLight() {
        return false;
    }
}
