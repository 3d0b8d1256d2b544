/*
 * Spark particle tinted by the given colour with random brightness; it reaches full size early,
 * steps its texture frame down as it ages, and slows under drag.
 */
package unnamed;

public class SparkParticle
extends Particle {
    float alpha;

    public SparkParticle(World world, double x, double y, double z, float red, float green, float blue) {
        this(world, x, y, z, 1.0f, red, green, blue);
    }

    public SparkParticle(World world, double x, double y, double z, float scale, float red, float green, float blue) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.motionX *= (double)0.1f;
        this.motionY *= (double)0.1f;
        this.motionZ *= (double)0.1f;
        // A zero red counts as full red, so (0, g, b) is drawn as (1, g, b).
        if (red == 0.0f) {
            red = 1.0f;
        }
        // Shared brightness of 0.6 to 1.0, times a separate 0.8 to 1.0 for each channel.
        float f5 = (float)Math.random() * 0.4f + 0.6f;
        this.particleRed = ((float)(Math.random() * (double)0.2f) + 0.8f) * red * f5;
        this.particleGreen = ((float)(Math.random() * (double)0.2f) + 0.8f) * green * f5;
        this.particleBlue = ((float)(Math.random() * (double)0.2f) + 0.8f) * blue * f5;
        this.particleScale *= 0.75f;
        this.particleScale *= scale;
        this.alpha = this.particleScale;
        // 8 divided by 0.2 to 1.0 gives 8 to 40 ticks, then scale applies: scale 0.5 turns 40 into
        // 20.
        this.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        this.maxAge = (int)((float)this.maxAge * scale);
        this.onGround = false;
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
        // Size grows from zero to full over the first 1/32 of the lifetime; with maxAge 32 it is
        // full after one tick.
        float f7 = ((float)this.particleAge + partialTicks) / (float)this.maxAge * 32.0f;
        if (f7 < 0.0f) {
            f7 = 0.0f;
        }
        if (f7 > 1.0f) {
            f7 = 1.0f;
        }
        this.particleScale = this.alpha * f7;
        super.renderParticle(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.particleAge++ >= this.maxAge) {
            this.setDead();
        }
        // The frame counts down from 7: with maxAge 16, age 8 gives 7 - 4 = 3.
        this.setParticleTextureIndex(7 - this.particleAge * 8 / this.maxAge);
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        // An unchanged height after the move adds 10% horizontal speed before the drag.
        if (this.posY == this.prevPosY) {
            this.motionX *= 1.1;
            this.motionZ *= 1.1;
        }
        this.motionX *= (double)0.96f;
        this.motionY *= (double)0.96f;
        this.motionZ *= (double)0.96f;
        if (this.onGround) {
            this.motionX *= (double)0.7f;
            this.motionZ *= (double)0.7f;
        }
    }
}
