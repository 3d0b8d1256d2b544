package unnamed;

public abstract class MaskedBase
extends Block {
    protected MaskedBase(Material material) {
        super(material);
    }

    public static int getDirection(int value) {
        return value & 3;
    }
}
