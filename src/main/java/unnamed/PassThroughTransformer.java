/*
 * Returns the incoming stack unchanged and ignores the block source.
 */
package unnamed;

final class PassThroughTransformer implements Transformer {
   @Override
   public ItemStack dispense(BlockSource layout, ItemStack state) {
      return state;
   }
}
