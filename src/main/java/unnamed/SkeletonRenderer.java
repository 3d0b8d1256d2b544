/*
 * Renders skeletons with one shared model. Type 1 gets the wither texture and a 1.2 scale, and any
 * other type gets the normal texture. The overloads taking ChunkCache, EntityLiving or Entity cast
 * to LivingEntity and delegate, so any other argument type throws ClassCastException.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SkeletonRenderer extends LivingRenderer {
	private static final ResourceLocation NORMAL_TEXTURE = new ResourceLocation("textures/entity/skeleton/skeleton.png");
	private static final ResourceLocation WITHER_TEXTURE = new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");

	public SkeletonRenderer() {
		super(new ModelSkeleton(), 0.5f);
	}

	protected void preRenderCallback(LivingEntity entity, float stage) {
		// Scaling by 1.2 on all three axes makes type-1 skeletons 20% larger.
		if (entity.getSkeletonType() == 1) {
			GL11.glScalef(1.2f, 1.2f, 1.2f);
		}
	}

	@Override
	protected void translateModel() {
		GL11.glTranslatef(0.09375f, 0.1875f, 0.0f);
	}

	protected ResourceLocation getSkeletonTexture(LivingEntity entity) {
		return entity.getSkeletonType() == 1 ? WITHER_TEXTURE : NORMAL_TEXTURE;
	}
	
	@Override
	protected ResourceLocation getEntityTexture(EntityLiving entity) {
		return getSkeletonTexture((LivingEntity)entity);
	}
	
	@Override
	public void preRenderCallback(ChunkCache entity, float f) {
		preRenderCallback((LivingEntity)entity, f);
	}
	
	@Override
	public ResourceLocation getEntityTexture(Entity entity) {
		return getSkeletonTexture((LivingEntity)entity);
	}
}
