/*
 * Places the block given at construction where a player clicks. The target is the clicked block
 * itself for a SPECIAL or immovable block, otherwise the neighbour on the clicked side. A
 * successful placement runs the block's placement hooks, plays its step sound and takes one item
 * from the stack.
 */
package unnamed;

public class BlockPlacerItem extends BlockBehavior
{
	private Block mover;
	
	public BlockPlacerItem(Block mover) { this.mover = mover; }
	
	@Override
	public boolean tryMoveBlock(ItemStack stack, EntityPlayer player, World level, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		Block block = level.getBlock(x, y, z);
		// A SPECIAL block whose low three metadata bits are 0 is targeted in place, with the side
		// forced to 1 (top).
		if (block == Blocks.SPECIAL && (level.getBlockMetadata(x, y, z) & 7) < 1)
			side = 1;
		else if (block != Blocks.IMMOVABLE_A && block != Blocks.IMMOVABLE_B && block != Blocks.IMMOVABLE_C)
		{
			// step from the clicked block toward the clicked side
			if (side == 0)
				y -= 1;
			if (side == 1)
				y += 1;
			if (side == 2)
				z -= 1;
			if (side == 3)
				z += 1;
			if (side == 4)
				x -= 1;
			if (side == 5)
				x += 1;
		}
		
		if (!player.canPlayerEdit(x, y, z, side, stack))
			return false;
		
		if (stack.count == 0)
			return false;
		
		if (level.canPlaceBlock(this.mover, x, y, z, false, side, null, stack))
		{
			int data = this.mover.onBlockPlaced(level, x, y, z, side, hx, hy, hz, 0);
			
			if (level.setBlock(x, y, z, this.mover, data, 3))
			{
				// The hooks run only if the placed block is still there after setBlock.
				if (level.getBlock(x, y, z) == this.mover)
				{
					this.mover.onBlockPlacedBy(level, x, y, z, player, stack);
					this.mover.afterPlace(level, x, y, z, data);
				}
				
				// The volume is raised halfway toward 1 (0.5 gives 0.75) and the pitch is 80%.
				level.playSound((x) + 0.5f, (y) + 0.5f, (z) + 0.5f, this.mover.stepSound.getSoundName(), (this.mover.stepSound.getVolume() + 1) / 2, this.mover.stepSound.getPitch() * 0.8f);
				--stack.count;
			}
		}
		
		// Returns true once permission and a non-empty stack are given, even if placement failed.
		return true;
	}
}
