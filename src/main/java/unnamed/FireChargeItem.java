/*
 * An item that, used on a block face on the server, sets fire in the air block next to that face.
 * It uses up one item unless the player is in creative mode.
 */
package unnamed;

public class FireChargeItem extends BlockBehavior {
	public FireChargeItem() {
		this.setBlockType(BlockType.ITEM);
	}

	@Override
	public boolean tryMoveBlock(ItemStack state, EntityPlayer player, World world, int x, int y, int z, int direction,
			float hitX, float hitY, float hitZ) {
		if (world.isRemote) {
			// On the client it reports success without acting; only the server changes the world.
			return true;
		} else {
			// Directions 0 to 5 step to the neighbour below, above, at -z, +z, -x or +x; e.g.
			// direction 1 at y 64 targets y 65.
			if (direction == 0) {
				--y;
			}

			if (direction == 1) {
				++y;
			}

			if (direction == 2) {
				--z;
			}

			if (direction == 3) {
				++z;
			}

			if (direction == 4) {
				--x;
			}

			if (direction == 5) {
				++x;
			}

			// When the player may not edit there, it returns false without placing anything or
			// using an item.
			if (!player.canPlayerEdit(x, y, z, direction, state)) {
				return false;
			} else {
				if (world.getBlockState(x, y, z).getMaterial() == Material.AIR) {
					world.playSound(x + 0.5, y + 0.5, z + 0.5, "fire.ignite", 1.0F,
							random.nextFloat() * 0.4F + 0.8F);
					world.setBlock(x, y, z, Blocks.fire);
				}

				if (!player.capabilities.isCreativeMode) {
					--state.count;
				}

				return true;
			}
		}
	}
}
