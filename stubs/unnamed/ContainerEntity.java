// Stand-in for the game engine's minecart with a chest: an entity with 27 slots.
package unnamed;

public class ContainerEntity extends Entity3 implements Container {
    private final ItemStack[] slots = new ItemStack[27];

    public ContainerEntity(World world) {
        super(world);
    }

    @Override
    public int size() {
        return this.slots.length;
    }

    @Override
    public ItemStack getSlot(int index) {
        return this.slots[index];
    }

    @Override
    public ItemStack getSlotAt(int index, int count) {
        ItemStack stack = this.slots[index];
        if (stack == null || stack.count <= count) {
            return this.getChild(index);
        }
        stack.count -= count;
        return new ItemStack(stack.getItem(), count, stack.getDamageValue());
    }

    @Override
    public ItemStack getChild(int index) {
        ItemStack stack = this.slots[index];
        this.slots[index] = null;
        return stack;
    }

    @Override
    public void setChild(int index, ItemStack stack) {
        this.slots[index] = stack;
    }

    @Override
    public String describe() {
        return "container.minecart";
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int capacity() {
        return 64;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean contains(EntityPlayer player) {
        return !this.isDead;
    }

    @Override
    public void trim() {
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean canPlace(int index, ItemStack stack) {
        return true;
    }
}
