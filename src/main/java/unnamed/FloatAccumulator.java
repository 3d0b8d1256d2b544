package unnamed;

final class FloatAccumulator implements Accumulator {
   public float total;
   public Multiplier weight;

   private FloatAccumulator() {
   }

   @Override
   public void accumulate(Attribute attribute, int i) {
      this.total += attribute.apply(i, this.weight);
   }

   FloatAccumulator(Object object) {
      this();
   }
}
