/*
 * Draws a copy of the origin entity that slides from the origin's position toward a second, moving
 * entity, then removes itself after three updates. The slide eases in, starting slowly and
 * speeding up toward the target.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FadingParticle extends Particle {
	private Entity origin;
	private Entity entity;
	private int age;
	private int maxAge;
	private float yOffset;
	
	public FadingParticle(World world, Entity origin, Entity entity, float yOffset) {
		super(world, origin.posX, origin.posY, origin.posZ, origin.motionX, origin.motionY, origin.motionZ);
		this.origin = origin;
		this.entity = entity;
		this.maxAge = 3;
		this.yOffset = yOffset;
	}
	
	@Override
	public void renderParticle(Tessellator tessellator, float partial, float cos, float cos1, float f3, float f4, float f5) {
		// Squaring the progress eases the motion: at age 1 with partial 0.5, progress is 1.5 / 3 =
		// 0.5, which squares to 0.25, a quarter of the way.
		float progress = (this.age + partial) / (float)this.maxAge;
		progress *= progress;
		
		double x = this.origin.posX;
		double y = this.origin.posY;
		double z = this.origin.posZ;
		// The target's position is interpolated between its last two ticks by partial, and yOffset
		// raises the target point.
		double tx = this.entity.prevPosX + (this.entity.posX - this.entity.prevPosX) * partial;
		double ty = this.entity.prevPosY + (this.entity.posY - this.entity.prevPosY) * partial + this.yOffset;
		double tz = this.entity.prevPosZ + (this.entity.posZ - this.entity.prevPosZ) * partial;
		double px = x + (tx - x) * progress;
		double py = y + (ty - y) * progress;
		double pz = z + (tz - z) * progress; 
		int brightness = this.getBrightnessForRender(partial);
		
		// Packed brightness is split into its low and high 16-bit halves, used as coordinates on
		// the second texture unit.
		int blockX = brightness % 65536;
		int blockY = brightness / 65536;
		BlendState.glMultiTexCoord2f(BlendState.GL_TEXTURE1, blockX / 1.0F, blockY / 1.0F);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		
		// Subtracting the shared interpolated offset makes the position relative to the view
		// before rendering.
		px -= Particle.interpPosX;
		py -= Particle.interpPosY;
		pz -= Particle.interpPosZ;
		EntityRenderDispatcher.instance.renderEntity((Entity3) this.origin, (float)px, (float)py, (float)pz, this.origin.rotationYaw, partial);
	}

	@Override
	public void onUpdate(){
		this.age++;
		// Age starts at 0 and is raised first, so the particle dies on its third update.
		if(this.age == this.maxAge){
			setDead();
		}
	}

	@Override
	public int getFXLayer(){
		return 3;
	}
}
