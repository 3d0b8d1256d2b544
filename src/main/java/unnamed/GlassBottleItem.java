/*
 * Right-clicking a water block the player may edit uses up one item of the held stack in exchange
 * for Items2.replacementItem; a miss or any failed check returns the stack as it was.
 */
package unnamed;

public class GlassBottleItem extends BlockBehavior {

   public GlassBottleItem() {
      this.setBlockType(BlockType.REPLACEMENT);
   }

   @Override
   public StatValues getColorIcon(int side) {
      return Items2.replacementItem.getSprite(0);
   }

   @Override
   public ItemStack onItemRightClick(ItemStack state, World world, EntityPlayer player) {
      HitResult hit = this.rayTrace(world, player, true);
      if (hit == null) {
         return state;
      }
      if (hit.type == HitType.BLOCK) {
         int x = hit.x;
         int y = hit.y;
         int z = hit.z;
         if (!world.canPlaceBlock(player, x, y, z)) {
            return state;
         }
         if (!player.canPlayerEdit(x, y, z, hit.face, state)) {
            return state;
         }
         if (world.getBlockState(x, y, z).getMaterial() == Material.WATER) {
            --state.count;
            // When the last item is used (count 1 falls to 0), the returned replacementItem stack
            // takes the held stack's place.
            if (state.count <= 0) {
               return new ItemStack(Items2.replacementItem);
            }
            // Otherwise one is dropped, but only if the inventory holds no matching stack.
            if (!player.inventory.contains(new ItemStack(Items2.replacementItem))) {
               player.dropItem(new ItemStack(Items2.replacementItem, 1, 0), false);
            }
         }
      }
      return state;
   }

   @Override
   public void registerIcons(IconRegister register) {}
}
