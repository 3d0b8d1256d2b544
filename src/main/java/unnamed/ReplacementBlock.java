package unnamed;

public class ReplacementBlock extends BlockBehavior {

   public ReplacementBlock() {
      this.setBlockType(BlockType.REPLACEMENT);
   }

   @Override
   public TextureAtlasSprite getTexture(int side) {
      return ItemIds.replacementItem.getSprite(0);
   }

   @Override
   public BlockState onPlace(BlockState state, World world, EntityPlayer player) {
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
         if (!player.canEdit(x, y, z, hit.face, state)) {
            return state;
         }
         if (world.getBlockState(x, y, z).getMaterial() == Blocks.REPLACEABLE) {
            --state.count;
            if (state.count <= 0) {
               return new BlockState(ItemIds.replacementItem);
            }
            if (!player.inventory.contains(new BlockState(ItemIds.replacementItem))) {
               player.giveItem(new BlockState(ItemIds.replacementItem, 1, 0), false);
            }
         }
      }
      return state;
   }

   @Override
   public void onRender(RenderContext context) {}
}
