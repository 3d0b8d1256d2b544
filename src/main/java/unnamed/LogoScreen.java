/*
 * Draws a bordered panel with a swinging logo inside it, then the buttons on top. tick advances a
 * phase that becomes the rotation angle render uses, so the swing follows ticks rather than
 * frames.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class LogoScreen extends GuiScreen {
   private double phase;
   private float logoRotation = 0.0F;
   private ResourceLocation logo = new ResourceLocation("client/logo_1024.png");

   @Override
   public void init() {
      this.setLayout(this.height / 4 + 48, 24);
      super.init();
   }

   @Override
   public void tick() {
      super.tick();
      // Logo rotation swings between 0 and 180 degrees
      this.phase += 0.06283185307179587D;
      this.logoRotation = (float)((Math.sin(this.phase) / 2.0D + 0.5D) * 180.0D);
   }

   @Override
   public void render(int mouseX, int mouseY, float partialTicks) {
      super.render(mouseX, mouseY, partialTicks);
      Tessellator tessellator = Tessellator.instance;
      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, 20.0F, 0.0F);
      // Panel fill is 142 wide and 150 tall, and the four 2-pixel strips below frame it.
      this.drawRect(this.width / 2 - 71, this.height / 4 - 40, this.width / 2 + 71, this.height / 4 + 110, -1342177281);
      this.drawRect(this.width / 2 - 73, this.height / 4 - 42, this.width / 2 - 71, this.height / 4 + 112, 1073741823);
      this.drawRect(this.width / 2 + 71, this.height / 4 - 42, this.width / 2 + 73, this.height / 4 + 112, 1073741823);
      this.drawRect(this.width / 2 - 71, this.height / 4 + 110, this.width / 2 + 71, this.height / 4 + 112, 1073741823);
      this.drawRect(this.width / 2 - 71, this.height / 4 - 42, this.width / 2 + 71, this.height / 4 - 40, 1073741823);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.9F);
      GL11.glPushMatrix();
      float scale = 0.65F;
      GL11.glScalef(scale, scale, scale);
      GL11.glPushMatrix();
      // Dividing by scale undoes glScalef, so the logo's corner sits 40 × 0.65 = 26 screen pixels
      // left of width/2 and above height/4.
      GL11.glTranslatef(((float)(this.width / 2) - 40.0F * scale) / scale, ((float)(this.height / 4) - 40.0F * scale) / scale, 0.0F);
      int pivot = 64;
      // Translating to the pivot, rotating about z and translating back spins the logo about (64,
      // 64) instead of its corner.
      GL11.glTranslatef((float)pivot, (float)pivot, (float)pivot);
      GL11.glRotatef(this.logoRotation, 0.0F, 0.0F, 1.0F);
      GL11.glTranslatef((float)(-pivot), (float)(-pivot), (float)(-pivot));
      RenderUtil.drawTexturedQuad(this.logo, pivot, 0.0F, 0.0F);
      GL11.glPopMatrix();
      GL11.glPopMatrix();
      // Three pops match the three pushes, so the buttons draw with the matrix as it was before
      // render.
      GL11.glPopMatrix();
      tessellator.setColorOpaqueInt(-1);
      super.renderButtons(mouseX, mouseY);
   }
}
