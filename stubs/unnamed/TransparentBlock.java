// Stand-in for the game engine's see-through block (glass and the like): its texture name, and it is not
// an opaque cube.
package unnamed;

public class TransparentBlock extends Block {
    public TransparentBlock(String textureName, Material material, boolean joinsItsKind) {
        super(material);
        this.setTextureName(textureName);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
