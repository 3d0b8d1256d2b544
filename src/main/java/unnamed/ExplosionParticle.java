/*
 * Draws a short-lived explosion sprite that steps through frames of a 4x4 texture sheet. onUpdate
 * advances the age and saves the previous position, renderParticle picks a frame from that age and
 * draws one quad between the previous and current positions, and the particle is killed once the
 * age reaches maxAge.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ExplosionParticle extends Particle {
  private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/explosion.png");
  private int age;
  private int maxAge;
  private TextureManager textureManager;
  private float particleScale;

  public ExplosionParticle(TextureManager textureManager, World world, double x, double y, double z, double size,
      double xSpeed, double ySpeed) {
    super(world, x, y, z, 0.0, 0.0, 0.0);
    this.textureManager = textureManager;
    // Lifetime is 6 to 9 ticks. The same random grey from 0.4 to 1.0 goes into all three channels.
    this.maxAge = 6 + this.rand.nextInt(4);
    float randomColor = this.rand.nextFloat() * 0.6F + 0.4F;
    this.particleRed = randomColor;
    this.particleGreen = randomColor;
    this.particleBlue = randomColor;
    // For example, size 0.5 gives a scale of 0.75. renderParticle doubles this, so the quad
    // half-extent is 1.5.
    particleScale = 1.0F - (float) size * 0.5F;
  }

  @Override
  public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotY, float rotZ, float rotXY,
      float rotXZ) {
    // Maps the age onto frames 0 to 15. For example, with age 3, partialTicks 0.5 and maxAge 7:
    // 3.5 * 15 / 7 = 7.5, so frame 7, giving column 3 and row 1.
    int frameIndex = (int) ((this.age + partialTicks) * 15.0F / this.maxAge);
    if (frameIndex <= 15) {
      this.textureManager.bindTexture(TEXTURE);
      float offsetU = (frameIndex % 4) / 4.0F;
      // The far edge sits just under one quarter past the cell start, so the quad stays inside its
      // cell of the sheet.
      float uStart = offsetU + 0.24975F;
      float offsetV = (frameIndex / 4) / 4.0F;
      float vStart = offsetV + 0.24975F;
      float scale = 2.0F * particleScale;
      // Blends the previous and current positions by partialTicks, then subtracts the interp
      // offsets, so the sprite moves smoothly between ticks.
      float renderX = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
      float renderY = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
      float renderZ = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glDisable(GL11.GL_LIGHTING);
      GlStateHelper.disableLighting();
      tessellator.startDrawingQuads();
      tessellator.setColorRGBAF(this.particleBlue, this.particleGreen, this.particleRed, 1.0F);
      tessellator.setNormal(0.0F, 1.0F, 0.0F);
      tessellator.setBrightness(240);

      tessellator.addVertexWithUV(renderX - rotX * scale - rotXY * scale, renderY - rotY * scale,
          renderZ - rotZ * scale - rotXZ * scale, uStart, vStart);
      tessellator.addVertexWithUV(renderX - rotX * scale + rotXY * scale, renderY + rotY * scale,
          renderZ - rotZ * scale + rotXZ * scale, uStart, offsetV);
      tessellator.addVertexWithUV(renderX + rotX * scale + rotXY * scale, renderY + rotY * scale,
          renderZ + rotZ * scale + rotXZ * scale, offsetU, offsetV);
      tessellator.addVertexWithUV(renderX + rotX * scale - rotXY * scale, renderY - rotY * scale,
          renderZ + rotZ * scale - rotXZ * scale, offsetU, vStart);

      tessellator.draw();
      GL11.glPolygonOffset(0.0F, 0.0F);
      GL11.glEnable(GL11.GL_LIGHTING);
    }

  }

  @Override
  public int getBrightnessForRender(float partialTicks) {
    return 61680;
  }

  @Override
  public void onUpdate() {
    // The current position must be saved before the tick so renderParticle has a previous position
    // to blend from.
    this.prevPosX = this.posX;
    this.prevPosY = this.posY;
    this.prevPosZ = this.posZ;
    ++this.age;
    // The age grows by one per tick from zero, so it hits maxAge exactly and the particle dies
    // after maxAge updates.
    if (this.age == this.maxAge) {
      setDead();
    }
  }

  @Override
  public int getFXLayer() {
    return 3;
  }
}
