// Stand-in for the game engine's minecart, the vehicle that a dispenser sets down ahead of it: it keeps as many
// slots as its kind holds (getTypeId; none for a plain cart), and a hit breaks it (registerData), which drops
// what it held. Its kind's number, the block it shows and how high (getSizeX, getBlock, getSizeY).
package unnamed;

public class SpawnedEntity extends Entity3 implements Container {
    private final ItemStack[] slots = new ItemStack[this.getTypeId()];

    public SpawnedEntity(World world) {
        super(world);
    }

    public SpawnedEntity(World world, double x, double y, double z) {
        this(world);
        this.posX = this.prevPosX = x;
        this.posY = this.prevPosY = y;
        this.posZ = this.prevPosZ = z;
    }

    public int getTypeId() {
        return 0;
    }

    public int getSizeX() {
        return 0;
    }

    public Block getBlock() {
        return Blocks.air;
    }

    public int getSizeY() {
        return 6;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.isDead) {
            return false;
        }
        this.registerData(source);
        return true;
    }

    public void registerData(DamageSource source) {
        this.setDead();
        for (ItemStack stack : this.slots) {
            if (stack != null) {
                this.dropItem(stack, 0.0F);
            }
        }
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
