// Stand-in for the game engine's item of a block whose icon is tinted as the block is, with or without subtypes.
package unnamed;

public class AbstractBlockHandler extends ItemBlock {
    public AbstractBlockHandler(Block block, boolean hasSubtypes) {
        super(block);
        this.setHasSubtypes(hasSubtypes);
    }
}
