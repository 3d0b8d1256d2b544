// Stand-in for the game engine's item as blocks, drops and statistics name it: an item with its id,
// found again by that id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BlockBehavior extends Item {
    private static final Map<Integer, BlockBehavior> BY_ID = new HashMap<>();
    public final int id;

    public BlockBehavior(int id) {
        this.id = id;
        BY_ID.put(id, this);
    }

    // An item made without an id is found by no id.
    public BlockBehavior() {
        this.id = -1;
    }

    /** The item of a block: the item with the block's id, made on first use. */
    public static BlockBehavior forBlock(Block block) {
        int id = Block.getIdFromBlock(block);
        BlockBehavior item = BY_ID.get(id);
        return item != null ? item : new BlockBehavior(id);
    }

    @Override
    public boolean matches(int id) {
        return this.id == id;
    }

    public static BlockBehavior byId(int id) {
        return BY_ID.get(id);
    }

    public static int getItemId(Item item) {
        return ((BlockBehavior) item).id;
    }

    public static int getId(BlockBehavior item) {
        return item.id;
    }
}
