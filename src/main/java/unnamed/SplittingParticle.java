/*
 * A particle that lives 48 to 59 ticks, drifts and slows each tick, and in its second half fades
 * out and shades toward an optional custom colour while its texture index counts down to the base.
 * With splitting on, during the first half of its life it adds a motionless copy on alternate
 * ticks through the shared manager. Copies start at half age and take its colour, custom colour
 * and flicker, but not splitting.
 */
package unnamed;

public class SplittingParticle extends Particle {

	/**
	 * Lowest of the indices the texture steps through in onUpdate.
	 */
	private int baseTextureIndex = 160;

	private boolean splits;
	private boolean flickering;
	private final ParticleManager manager;

	private float customRed;
	private float customGreen;
	private float customBlue;
	private boolean hasCustomColor;

	public SplittingParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ, ParticleManager manager) {
		super(world, x, y, z);
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
		this.manager = manager;
		particleGravity *= 0.75F;
		// Lifespan ranges from 48 to 59 ticks.
		maxAge = 48 + rand.nextInt(12);
		isCollided = false;
	}

	public void setSplits(boolean value) {
		this.splits = value;
	}

	public void setFlickering(boolean flickering) {
		this.flickering = flickering;
	}

	public void setColor(int color) {

		float red = (((color & 0x00FF0000) >> 16) / 255.0F);
		float green = (((color & 0x0000FF00) >> 8) / 255.0F);
		float blue = (((color & 0x000000FF) >> 0) / 255.0F);

		float scale = 1F;

		this.setColor(red * scale, green * scale, blue * scale);
	}

	public void setCustomColor(int color) {
		customRed = (((color & 0x00FF0000) >> 16) / 255.0F);
		customGreen = (((color & 0x0000FF00) >> 8) / 255.0F);
		customBlue = (((color & 0x000000FF) >> 0) / 255.0F);
		hasCustomColor = true;
	}

	@Override
	public BoundingBox2 getRenderLayer() {
		return null;
	}


	@Override
	public boolean isOpaque() {
		return false;
	}

	@Override
	public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
		// After the first third, frames are hidden while (age + maxAge) / 3 is odd, so visibility
		// toggles every three ticks; with maxAge 48, age 21 gives 23 and is hidden, age 24 gives
		// 24 and is drawn.
		if (!flickering || particleAge < maxAge / 3 || (((particleAge + maxAge) / 3) % 2) == 0) {
			super.renderParticle(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
		}
	}

	@Override
	public void onUpdate() {

		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;

		// The old age is compared, and the rest of the update still runs on the tick the particle
		// is marked dead.
		if (this.particleAge++ >= this.maxAge) {
			this.setDead();
		}

		if (this.particleAge > this.maxAge / 2) {
			// With maxAge 48 and age 36, alpha is 1 - 12/48 = 0.75.
			this.setAlpha(1 - (((float) this.particleAge - (this.maxAge / 2)) / this.maxAge));

			if (hasCustomColor) {
				// Each tick closes 20% of the remaining gap to the custom colour.
				particleRed += (customRed - particleRed) * 0.2F;
				particleGreen += (customGreen - particleGreen) * 0.2F;
				particleBlue += (customBlue - particleBlue) * 0.2F;
			}
		}

		// Age 0 gives base + 7; with maxAge 48, age 47 gives base + 0.
		this.setParticleTextureIndex(baseTextureIndex + (7 - this.particleAge * 8 / this.maxAge));

		this.motionY -= 0.004D;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		this.motionX *= 0.9100000262260437D;
		this.motionY *= 0.9100000262260437D;
		this.motionZ *= 0.9100000262260437D;

		if (this.onGround) {
			this.motionX *= 0.699999988079071D;
			this.motionZ *= 0.699999988079071D;
		}

		if (this.splits && this.particleAge < this.maxAge / 2 && (this.particleAge + this.maxAge) % 2 == 0) {

			SplittingParticle split = new SplittingParticle(this.world, this.posX, this.posY, this.posZ, 0D, 0D, 0D, this.manager);
			split.setColor(this.particleRed, this.particleGreen, this.particleBlue);
			// The copy skips straight to its fading half.
			split.particleAge = split.maxAge / 2;

			if (hasCustomColor) {
				split.hasCustomColor = true;
				split.customRed = customRed;
				split.customGreen = customGreen;
				split.customBlue = customBlue;
			}

			split.flickering = this.flickering;
			manager.addEffect(split);
		}
	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
		return 15728880;
	}

	@Override
	public float getBrightness(float partialTicks) {
		return 1F;
	}
}
