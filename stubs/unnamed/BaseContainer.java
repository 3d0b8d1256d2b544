// Stand-in for the game engine's menu that the server opens by window id: the stacks that it last sent, its
// two blocks and the click (slot, button, type, mode) that is being dragged across its slots.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BaseContainer extends Container2 {
    public final int windowId;
    public final List<ItemStack> cache = new ArrayList<>();
    public Block leftBlock;
    public Block rightBlock;
    public final DragState dragState = new DragState();

    public BaseContainer(int windowId) {
        this.windowId = windowId;
    }

    public static class DragState {
        public int slotId;
        public int button;
        public int clickType;
        public int mode;
    }
}
