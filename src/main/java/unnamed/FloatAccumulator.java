/*
 * Adds into a running total what each applied attribute returns for an index, with the shared
 * weight passed in.
 */
package unnamed;

final class FloatAccumulator implements Accumulator {
   public float total;
   public ChunkCache weight;

   private FloatAccumulator() {
   }

   @Override
   public void applyTo(Attribute attribute, int i) {
      this.total += attribute.apply(i, this.weight);
   }

   FloatAccumulator(Object object) {
      this();
   }
}
