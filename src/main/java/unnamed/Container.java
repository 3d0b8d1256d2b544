package unnamed;

public interface Container {
    int size();

    ItemStack getSlot(int index);

    ItemStack getSlotAt(int x, int y);

    ItemStack getChild(int slot);

    void setChild(int slot, ItemStack item);

    String describe();

    boolean isEmpty();

    int capacity();

    void clear();

    boolean contains(EntityPlayer owner);

    void trim();

    void flush();

    boolean canPlace(int slot, ItemStack item);
}
