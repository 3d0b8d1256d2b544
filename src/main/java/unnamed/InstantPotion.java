/*
 * A range rule that is always satisfied; its minimum holds for any count of one or more.
 */
package unnamed;

public class InstantPotion extends RangeRule {
   public InstantPotion(int value, boolean enabled, int limit) {
      super(value, enabled, limit);
   }

   @Override
   public boolean isSatisfied() {
      return true;
   }

   @Override
   public boolean hasMinimum(int count, int limit) {
      return count >= 1;
   }
}
