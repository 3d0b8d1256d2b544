package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class GlStateHelper {
   private static FloatBuffer buffer = BufferAllocator.createFloatBuffer(16);
   private static final Vec3 light0Position = Vec3.of(0.20000000298023224, 1.0, -0.699999988079071).normalize();
   private static final Vec3 light1Position = Vec3.of(-0.20000000298023224, 1.0, 0.699999988079071).normalize();

   public static void disableLighting() {
      GL11.glDisable(2896);
      GL11.glDisable(16384);
      GL11.glDisable(16385);
      GL11.glDisable(2903);
   }

   public static void enableLighting() {
      GL11.glEnable(2896);
      GL11.glEnable(16384);
      GL11.glEnable(16385);
      GL11.glEnable(2903);
      GL11.glColorMaterial(1032, 5634);
      float ambient = 0.4F;
      float diffuse = 0.6F;
      float specular = 0.0F;
      GL11.glLight(16384, 4611, createDoubleBuffer(light0Position.x, light0Position.y, light0Position.z, 0.0D));
      GL11.glLight(16384, 4609, createFloatBuffer(diffuse, diffuse, diffuse, 1.0F));
      GL11.glLight(16384, 4608, createFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GL11.glLight(16384, 4610, createFloatBuffer(specular, specular, specular, 1.0F));
      GL11.glLight(16385, 4611, createDoubleBuffer(light1Position.x, light1Position.y, light1Position.z, 0.0D));
      GL11.glLight(16385, 4609, createFloatBuffer(diffuse, diffuse, diffuse, 1.0F));
      GL11.glLight(16385, 4608, createFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GL11.glLight(16385, 4610, createFloatBuffer(specular, specular, specular, 1.0F));
      GL11.glShadeModel(7424);
      GL11.glLightModel(2899, createFloatBuffer(ambient, ambient, ambient, 1.0F));
   }

   private static FloatBuffer createDoubleBuffer(double x, double y, double z, double w) {
      return createFloatBuffer((float)x, (float)y, (float)z, (float)w);
   }

   private static FloatBuffer createFloatBuffer(float x, float y, float z, float w) {
      buffer.clear();
      buffer.put(x).put(y).put(z).put(w);
      buffer.flip();
      return buffer;
   }

   public static void applyGuiLighting() {
      GL11.glPushMatrix();
      GL11.glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
      enableLighting();
      GL11.glPopMatrix();
   }
}
