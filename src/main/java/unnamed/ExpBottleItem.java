package unnamed;

public class ExpBottleItem extends BlockBehavior {

	public ExpBottleItem() {
		this.setCreativeTab(BlockType.COMBAT);
	}

	@Override
	public boolean hasEffect(ItemStack stack) {
		return true;
	}

	/**
	 * Fires an arrow, consuming one from the stack unless the player is in creative mode.
	 */
	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
		if (!player.capabilities.isCreativeMode) {
			--stack.count;
		}

		world.playSoundAtEntity((Entity3) player, "random.bow", 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
		if (!world.isRemote) {
			world.spawnEntityInWorld(new ArrowEntity(world, player));
		}

		return stack;
	}
}
