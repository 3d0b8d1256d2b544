/*
 * Provides a ProgressBar that can be passed wherever one is expected, while discarding every
 * value, range, scale, bounds and matrix update.
 */
package unnamed;

import javax.vecmath.Matrix4f;

/**
 * Placeholder instance whose setters all ignore their input.
 */
public class DummyProgressBar extends ProgressBar {
   public DummyProgressBar() {
      // The parent constructor still runs with these fixed arguments. Its resulting state stays as
      // it sets it, because none of the overridden setters change it.
      super("dummy", 4, 1, null);
   }

   @Override
   public void setValue(float value) {
   }

   @Override
   public void setRange(float x, float y) {
   }

   @Override
   public void setScale(float x, float y, float z) {
   }

   @Override
   public void setBounds(float x, float y, float z, float w) {
   }

   @Override
   public void setBoundsSafe(float x, float y, float z, float w) {
   }

   @Override
   public void setBounds(int x, int y, int z, int w) {
   }

   @Override
   public void setValues(float[] values) {
   }

   @Override
   public void setMatrix(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
   }

   @Override
   public void setTransform(Matrix4f matrix) {
   }
}
