/*
 * On right-click it ray-traces the block the player looks at. If that block is plant material with
 * metadata 0 and air above it, it places PUSHED_BLOCK on top and uses one item unless in creative
 * mode. Every path returns the same stack. The item's colour is PUSHED_BLOCK's render colour for
 * the stack's damage.
 */
package unnamed;

public class WaterLilyItem extends AbstractBlockHandler {
    public WaterLilyItem(final Block target) {
        super(target, false);
    }

    @Override
    public ItemStack onItemRightClick(final ItemStack stack, final World world, final EntityPlayer player) {
        final HitResult hovered = this.rayTrace(world, player, true);
        if (hovered == null) return stack;
        if (hovered.type == HitType.BLOCK) {
            final int x = hovered.x;
            final int y = hovered.y;
            final int z = hovered.z;
            // If either permission check fails, the stack comes back untouched and nothing is
            // placed or used.
            if (!world.canPlaceBlock(player, x, y, z)) return stack;
            if (!player.canPlayerEdit(x, y, z, hovered.face, stack)) return stack;
            if (world.getBlock(x, y, z).getMaterial() == Material.PLANT) {
                if (world.getBlockMetadata(x, y, z) == 0) {
                    if (world.isAirBlock(x, y + 1, z)) {
                        world.setBlock(x, y + 1, z, Blocks.PUSHED_BLOCK);
                        if (!player.capabilities.isCreativeMode) {
                            --stack.count;
                        }
                    }
                }
            }
        }
        return stack;
    }

    @Override
    public int getColorFromItemStack(final ItemStack target, final int fortune) {
        return Blocks.PUSHED_BLOCK.getRenderColor(target.getItemDamage());
    }
}
