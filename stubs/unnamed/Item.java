// Stand-in for the game engine's item; its id is the order in which the items were made.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Item {
    private static final List<Item> REGISTRY = new ArrayList<>();

    public Item() {
        REGISTRY.add(this);
    }

    public static Item getItemById(int id) {
        return id < REGISTRY.size() ? REGISTRY.get(id) : null;
    }

    public static int getIdFromItem(Item item) {
        return REGISTRY.indexOf(item);
    }

    // Every stand-in item can be used.
    public boolean isUsable(ItemStack stack) {
        return true;
    }
}
