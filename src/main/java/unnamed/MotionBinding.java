/*
 * Links a motion part to a scaled angle and can also drive a second part found in MotionTable.
 */
package unnamed;

public class MotionBinding {
   private int index = 0;
   private float scale = 0.0F;
   private MotionPart part = null;

   public MotionBinding(int index, float scale, MotionPart part) {
      this.index = index;
      this.scale = scale;
      this.part = part;
   }

   public MotionPart getPart() {
      return this.part;
   }

   public void apply(ArmPose pose, float amount) {
      // The linked part is looked up on each call and gets the unscaled amount; a null lookup is
      // skipped.
      MotionPart linked = MotionTable.get(pose, this.index);
      if (linked != null) {
         linked.applyMotion(amount);
      }

      // The angle is amount times scale, so amount 2 with scale 0.5 gives 1.
      this.part.setAngle(amount * this.scale);
   }
}
