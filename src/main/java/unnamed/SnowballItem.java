/*
 * A throwable item stacking to 16: right-click takes one from the stack outside creative mode,
 * plays a sound and spawns a snowball unless the world is remote.
 */
package unnamed;

public class SnowballItem extends BlockBehavior {
    public SnowballItem() {
        this.maxStackSize = 16;
        this.setType(BlockType.MISC);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack itemstack,
                          World world,
                          EntityPlayer entityhuman) {
        if (!entityhuman.capabilities.isCreativeMode) {
            --itemstack.count;
        }

        // Pitch is 0.4 over a divisor of 0.8 to 1.2, so 0.33 to 0.5.
        world.playSoundAtEntity(
                (Entity) entityhuman,
                "random.bow",
                0.5F,
                0.4F / (random.nextFloat() * 0.4F + 0.8F)
        );
        if (!world.isRemote) {
            world.spawnEntityInWorld(new SnowballEntity(world, entityhuman));
        }
        return itemstack;
    }
}
