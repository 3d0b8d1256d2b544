package unnamed;

final class PassThroughTransformer implements Transformer {
   @Override
   public ItemStack dispense(Layout layout, ItemStack state) {
      return state;
   }
}
