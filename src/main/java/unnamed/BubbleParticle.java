/*
 * A small white particle that drifts upward in water. Construction damps the given motion, adds
 * jitter, and picks a random scale and lifetime. Each update moves it, slows it and kills it once
 * it leaves water or runs out of age.
 */
package unnamed;

public class BubbleParticle extends Particle {
	public BubbleParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
		this.particleRed = this.particleGreen = this.particleBlue = 1.0F;
		this.setParticleTextureIndex(32);
		this.setSize(0.02F, 0.02F);
		this.particleScale *= this.rand.nextFloat() * 0.6F + 0.2F;
		// Keeps 20% of the given velocity and adds a random amount within ±0.02.
		this.motionX = motionX * 0.20000000298023224 + (double) ((float) (Math.random() * 2.0 - 1.0) * 0.02F);
		this.motionY = motionY * 0.20000000298023224 + (double) ((float) (Math.random() * 2.0 - 1.0) * 0.02F);
		this.motionZ = motionZ * 0.20000000298023224 + (double) ((float) (Math.random() * 2.0 - 1.0) * 0.02F);
		// Lifetime is 8 divided by 0.2 to 1.0, so 8 to 40 ticks.
		this.maxAge = (int) (8.0 / (Math.random() * 0.8 + 0.2));
	}

	@Override
	public void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		// Small lift each update, applied before the move.
		this.motionY += 0.002;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		// Keeps 85% of the speed per update.
		this.motionX *= 0.8500000238418579;
		this.motionY *= 0.8500000238418579;
		this.motionZ *= 0.8500000238418579;
		if (this.world.getBlock(MathHelper.floor(this.posX), MathHelper.floor(this.posY),
				MathHelper.floor(this.posZ)).getMaterial() != Material.WATER) {
			this.setDead();
		}

		// The check runs before the decrement, so a maxAge of 0 dies on this update.
		if (this.maxAge-- <= 0) {
			this.setDead();
		}
	}
}
