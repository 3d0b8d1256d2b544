// Stand-in for the game engine's item that places a block: the block it stands for.
package unnamed;

public class ItemBlock extends BlockBehavior {
    protected final Block block;

    public ItemBlock(Block block) {
        super(Block.getIdFromBlock(block));
        this.block = block;
    }
}
