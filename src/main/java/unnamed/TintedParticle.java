/*
 * Draws a quarter-tile piece of a block texture as a particle, tinted by the block's colour. The
 * constructor sets a 0.6 grey base and multiplies in one colour, and later tint calls can multiply
 * in more. renderParticle blends position by partialTicks and emits a four-vertex quad.
 */
package unnamed;

public class TintedParticle extends Particle {
  private Block colorSource;

  public TintedParticle(World world, double x, double y, double z, double dx, double dy, double dz, Block block, int data) {
    super(world, x, y, z, dx, dy, dz);
    colorSource = block;
    // Each tint call multiplies by a channel value of at most 1, so colours only darken from this
    // base.
    particleBlue = 0.6F;
    particleGreen = 0.6F;
    particleRed = 0.6F;
    tint(block.getColor(0, data));
    customSprite = block.textureSprite;
    particleScale /= 2.0F;
  }

  /**
   * Splits packed 0xRRGGBB into channels: 0x80FF00 on the 0.6 base gives red about 0.30, green 0.6
   * and blue 0. Repeated calls compound, and air leaves the colour unchanged.
   */
  public TintedParticle tint(int x, int y, int z) {
    if (colorSource == Blocks.air) return this;
    int renderColor = colorSource.colorMultiplier(world, x, y, z);
    particleRed *= (float)(renderColor >> 16 & 0xFF) / 255.0F;
    particleGreen *= (float)(renderColor >> 8 & 0xFF) / 255.0F;
    particleBlue *= (float)(renderColor & 0xFF) / 255.0F;
    return this;
  }

  public TintedParticle tint(int data) {
    if (colorSource == Blocks.air) return this;
    int renderColor = colorSource.getRenderColor(data);
    particleRed *= (float)(renderColor >> 16 & 0xFF) / 255.0F;
    particleGreen *= (float)(renderColor >> 8 & 0xFF) / 255.0F;
    particleBlue *= (float)(renderColor & 0xFF) / 255.0F;
    return this;
  }

  @Override
  public int getFXLayer() {
    return 1;
  }

  @Override
  public void renderParticle(Tessellator tessellator, float partialTicks, float dirX, float dirY, float dirZ, float xX, float xZ) {
    // Without a custom sprite, UVs address a 16 by 16 tile grid, and subX and subY pick a quarter
    // within the tile.
    float u1 = (((float)this.texX) + (this.subX / 4F)) / 16F;
    float u2 = u1 + 0.015609375F;
    float v1 = (((float)this.texY) + (this.subY / 4F)) / 16F;
    float v2 = v1 + 0.015609375F;
    float scale = 0.1F * this.particleScale;

    if (this.customSprite != null) {
      // A custom sprite takes the same quarter on its 0 to 16 scale, so subX 1 maps to 4 through
      // 8.
      u1 = this.customSprite.getInterpolatedU((subX / 4F) * 16F);
      u2 = this.customSprite.getInterpolatedU(((subX + 1F) / 4F) * 16F);
      v1 = this.customSprite.getInterpolatedV((subY / 4F) * 16F);
      v2 = this.customSprite.getInterpolatedV(((subY + 1F) / 4F) * 16F);
    }

    // Position is blended between the previous and current tick by partialTicks, then offset by
    // interpPos.
    float screenX = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
    float screenY = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
    float screenZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);

    // The colour is set before the vertices so all four corners share it.
    tessellator.setColorOpaqueF(particleRed, particleGreen, particleBlue);
    tessellator.addVertexWithUV(screenX - dirX * scale - xX * scale, screenY - dirY * scale, screenZ - dirZ * scale - xZ * scale, u1, v2);
    tessellator.addVertexWithUV(screenX - dirX * scale + xX * scale, screenY + dirY * scale, screenZ - dirZ * scale + xZ * scale, u1, v1);
    tessellator.addVertexWithUV(screenX + dirX * scale + xX * scale, screenY + dirY * scale, screenZ + dirZ * scale + xZ * scale, u2, v1);
    tessellator.addVertexWithUV(screenX + dirX * scale - xX * scale, screenY - dirY * scale, screenZ + dirZ * scale - xZ * scale, u2, v2);
  }
}
