/*
 * Holds a fixed resource location plus mutable scale, rotation, opacity, speed, easing,
 * repeat-count and finished fields that subclasses update and the PartGeometry accessors return as
 * they are. Scales start at 1 and easing at LINEAR.
 */
package unnamed;

public abstract class AbstractTween implements PartGeometry {

   protected final ResourceLocation transform;
   protected float scaleX = 1.0F;
   protected float scaleY = 1.0F;
   protected float rotation;
   protected float opacity;
   protected float speed;
   protected boolean finished = false;
   protected int repeatCount = 0;
   protected Easing easing;

   protected AbstractTween(ResourceLocation transform) {
      this.easing = Easing.LINEAR;
      this.transform = transform;
   }

   public ResourceLocation getPose() {
      return this.transform;
   }

   public boolean isVisible() {
      return this.finished;
   }

   public int getCount() {
      return this.repeatCount;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   /**
    * The Z-scale accessor returns rotation, and the offset accessors below return opacity, speed
    * and easing.
    */
   public float getScaleZ() {
      return this.rotation;
   }

   public float getOffsetX() {
      return this.opacity;
   }

   public float getOffsetY() {
      return this.speed;
   }

   public Easing getOffsetZ() {
      return this.easing;
   }
}
