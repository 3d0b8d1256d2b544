package unnamed;

public class FixedShapeBlock extends Block {
    private final BlockShape provider;

    public FixedShapeBlock(BlockShape model) {
        super(Material.SOLID);
        this.provider = model;
        this.setType(BlockType.NORMAL);

    }

    @Override
    public BlockShape getShape(final int state) {
        return this.provider;
    }
}
