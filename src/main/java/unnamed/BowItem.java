package unnamed;

public class BowItem extends BlockBehavior {
    public BowItem() {
        this.maxStackSize = 16;
        this.setType(BlockType.MISC);
    }

    @Override
    public BlockState use(BlockState itemstack,
                          World world,
                          EntityPlayer entityhuman) {
        if (!entityhuman.abilities.instabuild) {
            --itemstack.arrows;
        }

        world.playSound(
                (Entity) entityhuman,
                "random.bow",
                0.5F,
                0.4F / (random.nextFloat() * 0.4F + 0.8F)
        );
        if (!world.isClientSide) {
            world.addEntity(new SnowballEntity(world, entityhuman));
        }
        return itemstack;
    }
}
