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
