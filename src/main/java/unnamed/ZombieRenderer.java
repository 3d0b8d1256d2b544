/*
 * Renders scaled mobs with a fixed zombie texture. The base renderer receives the shadow size
 * multiplied by the scale, and each pre-render callback scales the GL matrix uniformly by the same
 * factor.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ZombieRenderer extends LivingRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie/zombie.png");
	private float scale;

    public ZombieRenderer(ModelBase model, float shadowSize, float scale) {
        super(model, shadowSize * scale);
        this.scale = scale;
    }

    protected void preRenderScale(ScaledMobEntity entity, float partialTicks) {
        GL11.glScalef(scale, scale, scale);
    }

    protected ResourceLocation getEntityTexture(ScaledMobEntity entity) {
        return TEXTURE;
    }

    @Override
    public void preRenderCallback(ChunkCache entity, float partialTicks) {
        // Both overrides cast to ScaledMobEntity, so any other entity type throws
        // ClassCastException.
        preRenderScale((ScaledMobEntity) entity, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return getEntityTexture((ScaledMobEntity) entity);
    }

}
