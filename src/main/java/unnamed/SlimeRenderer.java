/*
 * Renders the entity with one fixed texture and scales it each frame from its size and
 * interpolated squish.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SlimeRenderer extends LivingRenderer {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/slime/magmacube.png");

   public SlimeRenderer() {
      super(new SlimeModel(), 0.25F);
   }

   protected ResourceLocation getEntityTexture(SlimeRenderState state) {
      return TEXTURE;
   }

   protected void applyScale(SlimeRenderState state, float partialTicks) {
      int size = state.getSize();
      // Squish 0 gives a factor of 1. Size 2 with squish 0.5 gives 1/(0.25+1) = 0.8, so x and z
      // scale by 1.6 and y by 2.5.
      float squish = 1.0F / ((state.prevSquish + (state.squish - state.prevSquish) * partialTicks) / (size * 0.5F + 1.0F) + 1.0F);
      float scale = size;
      GL11.glScalef(squish * scale, 1.0F / squish * scale, squish * scale);
   }

   @Override
   public void preRenderCallback(ChunkCache entity, float partialTicks) {
      // Requires the passed object to be a SlimeRenderState.
      this.applyScale((SlimeRenderState)entity, partialTicks);
   }

   @Override
   public ResourceLocation getEntityTexture(Entity entity) {
      return this.getEntityTexture((SlimeRenderState)entity);
   }
}
