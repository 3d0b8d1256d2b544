/*
 * A tiny droplet that jumps upward, falls under gravity with drag, and dies when its countdown
 * ends, sometimes on landing, or when it is inside a liquid or solid block below that block's top.
 */
package unnamed;

public class RainParticle extends Particle {
   public RainParticle(World world, double x, double y, double z) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= (double)0.3F;
      // Upward speed is 0.1 to 0.3, and any horizontal motion set by the base constructor is cut
      // to 30 percent.
      this.motionY = (double)((float)Math.random() * 0.2F + 0.1F);
      this.motionZ *= (double)0.3F;
      this.particleRed = 1.0F;
      this.particleGreen = 1.0F;
      this.particleBlue = 1.0F;
      this.setParticleTextureIndex(19 + this.rand.nextInt(4));
      this.setSize(0.01F, 0.01F);
      this.particleGravity = 0.06F;
      // particleAge is a countdown here: 8 divided by a value in [0.2, 1.0) gives 8 to 40 ticks.
      this.particleAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
   }

   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      this.motionY -= this.particleGravity;
      this.moveEntity(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.98F;
      this.motionY *= 0.98F;
      this.motionZ *= 0.98F;
      // setDead does not return, so the ground and block checks below still run in the same tick.
      if(this.particleAge-- <= 0) {
         this.setDead();
      }

      if(this.onGround) {
         if(Math.random() < 0.5D) {
            this.setDead();
         }

         this.motionX *= 0.7F;
         this.motionZ *= 0.7F;
      }

      // Dies once it sinks below the surface of a liquid or solid block
      Material i = FontHelper.getBlockState(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ)).getMaterial();
      if(i.isLiquid() || i.isSolid()) {
         double d = MathHelper.floor(this.posY) + 1 - VecMath.getTopOffset(FontHelper.getCollisionY(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ)));
         if(this.posY < d) {
            this.setDead();
         }
      }

   }
}
