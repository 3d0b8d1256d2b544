/*
 * A block base; getDirection keeps a value's low two bits, so 6 gives 2.
 */
package unnamed;

public abstract class DirectionalBlock
extends Block {
    protected DirectionalBlock(Material material) {
        super(material);
    }

    public static int getDirection(int value) {
        return value & 3;
    }
}
