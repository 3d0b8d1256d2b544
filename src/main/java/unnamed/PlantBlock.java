package unnamed;

public class PlantBlock extends Block {

    public PlantBlock() {
        super(Material.plants);
        setCreativeTab(BlockType.decorations);
    }

    @Override
    public BlockShape getMapColor(int i) {
        return BlockShape.none;  // no map color
    }
}
