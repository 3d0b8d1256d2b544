// Stand-in for the game engine's NBT list: values of one NBT type in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NbtList {
    private final List<Object> tags = new ArrayList<>();

    public void add(Object tag) {
        this.tags.add(tag);
    }

    public int size() {
        return this.tags.size();
    }

    public NbtCompound getCompound(int index) {
        return (NbtCompound) this.tags.get(index);
    }

    Object getTag(int index) {
        return this.tags.get(index);
    }

    /** The NBT type id of the elements; an empty list is a list of end tags (0). */
    byte elementType() {
        return this.tags.isEmpty() ? 0 : TagCompound.typeOf(this.tags.get(0));
    }
}
