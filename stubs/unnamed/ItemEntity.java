// Stand-in for the game engine's item lying in the world: where it is and its stack.
package unnamed;

public class ItemEntity extends Entity3 {
    private final ItemStack item;

    public ItemEntity(World world, double x, double y, double z, ItemStack item) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.item = item;
    }

    public ItemStack getItem() {
        return this.item;
    }
}
