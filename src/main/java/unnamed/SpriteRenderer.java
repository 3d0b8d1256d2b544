/*
 * Draws an entity as a flat textured quad that faces the camera, using sprite 0 of the atlas and
 * sized by the scale given at construction.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class SpriteRenderer extends RendererBase {
   private float scale;

   public SpriteRenderer(float scale) {
      this.scale = scale;
   }

   public void renderSprite(Entity4 entity, double x, double y, double z, float yaw, float partialTicks) {
      // The matrix is pushed here and popped at the end, so translation, scale and rotations apply
      // only to this sprite.
      GL11.glPushMatrix();
      this.bindEntityTexture(entity);
      GL11.glTranslatef((float)x, (float)y, (float)z);
      GL11.glEnable(GL12.GL_RESCALE_NORMAL);
      float factor = this.scale;
      // Dividing by 1.0 leaves the factor unchanged; a scale of 0.5 shrinks the unit quad to half
      // size.
      GL11.glScalef(factor / 1.0F, factor / 1.0F, factor / 1.0F);

      StatValues icon = Items2.atlas.getSprite(0);
      Tessellator tessellator = Tessellator.instance;
      float minU = icon.getMinU();
      float maxU = icon.getMaxU();
      float minV = icon.getMinV();
      float maxV = icon.getMaxV();
      // The unit quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75, so it is centred
      // horizontally on the entity with a quarter of it below.
      float size = 1.0F;
      float xOffset = 0.5F;
      float yOffset = 0.25F;
      // turn the quad towards the camera
      GL11.glRotatef(180.0F - this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(-this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);

      tessellator.startDrawingQuads();
      tessellator.setNormal(0.0F, 1.0F, 0.0F);
      // Bottom vertices take maxV and top vertices take minV, so the sprite appears upright.
      tessellator.addVertexWithUV((double)(0.0F - xOffset), (double)(0.0F - yOffset), 0.0D, (double)minU, (double)maxV);
      tessellator.addVertexWithUV((double)(size - xOffset), (double)(0.0F - yOffset), 0.0D, (double)maxU, (double)maxV);
      tessellator.addVertexWithUV((double)(size - xOffset), (double)(1.0F - yOffset), 0.0D, (double)maxU, (double)minV);
      tessellator.addVertexWithUV((double)(0.0F - xOffset), (double)(1.0F - yOffset), 0.0D, (double)minU, (double)minV);

      tessellator.draw();
      GL11.glDisable(GL12.GL_RESCALE_NORMAL);
      GL11.glPopMatrix();
   }

   protected ResourceLocation getTexture(Entity4 entity) {
      return Profiler.spriteLocation;
   }

   @Override
   public ResourceLocation getEntityTexture(Entity3 entity) {
      return this.getTexture((Entity4)entity);
   }

   @Override
   public void doRender(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderSprite((Entity4)entity, x, y, z, yaw, partialTicks);
   }
}
