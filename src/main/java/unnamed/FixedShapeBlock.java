/*
 * A solid block whose shape is fixed when it is built; getShape ignores the state passed.
 */
package unnamed;

public class FixedShapeBlock extends Block {
    private final BlockShape shape;

    public FixedShapeBlock(BlockShape shape) {
        super(Material.SOLID);
        this.shape = shape;
        this.setType(BlockType.NORMAL);

    }

    @Override
    public BlockShape getShape(final int state) {
        return this.shape;
    }
}
