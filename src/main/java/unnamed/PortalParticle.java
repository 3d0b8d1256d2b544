/*
 * A particle that is placed by formula from its start point each tick rather than moved by
 * velocity; it grows, brightens and turns opaque as it ages, and dies after 40 to 49 ticks.
 */
package unnamed;

public class PortalParticle extends Particle {
   private float baseSize;
   private double startX;
   private double startZ;
   private double startY;
   
   public PortalParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      super(world, x, y, z, motionX, motionY, motionZ);
      this.motionX = motionX;
      this.motionY = motionY;
      this.motionZ = motionZ;
      this.posX = x;
      this.startX = x;
      this.posY = y;
      this.startY = y;
      this.posZ = z;
      this.startZ = z;
      // f lies in [0.4, 1.0); red gets f, green 0.3f and blue 0.9f, so all these particles share
      // one hue at a random brightness.
      float f = this.rand.nextFloat() * 0.6F + 0.4F;
      this.baseSize = this.particleScale = this.rand.nextFloat() * 0.2F + 0.5F;
      this.particleRed = this.particleGreen = this.particleBlue = 1.0F * f;
      this.particleGreen *= 0.3F;
      this.particleBlue *= 0.9F;
      this.maxAge = (int)(Math.random() * 10.0D) + 40;
      this.isDead = false;
      this.setParticleTextureIndex((int)(Math.random() * 8.0D));
   }
   
   @Override
   public void renderParticle(Tessellator tess, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
      // f6 falls from 1 to 0 over the life, so the scale grows from 0 toward baseSize; at age 20
      // of 40 it is 0.75 of baseSize.
      float f6 = 1.0F - ((float) this.particleAge + partialTicks) / (float) this.maxAge;
      this.particleScale = this.baseSize * (1.0F - f6 * f6);
      super.renderParticle(tess, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
   }
   
   @Override
   public int getBrightnessForRender(float partialTicks) {
      int l = super.getBrightnessForRender(partialTicks);
      float f1 = (float) this.particleAge / (float) this.maxAge;
      float f2 = f1 * f1;
      float f3 = f2 * f2;
      int i1 = l & 255;
      int j1 = l >> 16 & 255;
      // Adds 240 times the fourth power of the age fraction to the field in bits 16 to 23, capped
      // at 240; at half age that adds 15.
      j1 += (int)(f3 * 15.0F * 16.0F);
      if (j1 > 240) j1 = 240;
      return i1 | j1 << 16;
   }
   
   @Override
   public float getAlpha(float partialTicks) {
      float f1 = super.getAlpha(partialTicks);
      float f2 = (float) this.particleAge / (float) this.maxAge;
      float f3 = f2 * f2 * f2 * f2;
      return f1 * (1.0F - f3) + f3;
   }
   
   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      float f = (float) this.particleAge / (float) this.maxAge;
      float progress = f;
      // f2 = 1 + f - 2f², which is 1 at birth, peaks at 1.125 when f is 0.25 and reaches 0 at the
      // end, so the motion values act as an offset that swings out and returns to the start while
      // y begins 1 higher and sinks.
      float f2 = 1.0F - (-f + f * f * 2.0F);
      this.posX = this.startX + this.motionX * f2;
      this.posY = this.startY + this.motionY * f2 + (1.0F - progress);
      this.posZ = this.startZ + this.motionZ * f2;
      if (this.particleAge++ >= this.maxAge) {
         this.setDead();
      }
   }
}
