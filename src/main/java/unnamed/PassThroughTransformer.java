package unnamed;

final class PassThroughTransformer implements Transformer {
   @Override
   public BlockState apply(Layout layout, BlockState state) {
      return state;
   }
}
