/*
 * A block type whose behavior is always the shared button behavior.
 */
package unnamed;

final class ButtonStyle extends BlockType {

   ButtonStyle(int id, String name) {
      super(id, name);
   }

   @Override
   public BlockBehavior getBehavior() {
      return Items2.BUTTON_BEHAVIOR;
   }
}
