/*
 * Adapts a RealmsScreen to the Screen base class so it can be shown like any other screen.
 * Lifecycle and input calls are forwarded to the wrapped screen. For init, tick, mouse clicks,
 * screen updates, mouse input and removal, the base class then runs its own handling as well.
 * Buttons live in the inherited buttons list: Realms buttons are converted on add and remove, and
 * clicks are mapped back to numeric ids for the wrapped screen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.realms.RealmsButton;
import net.minecraft.realms.RealmsScreen;

public class RealmsScreenProxy extends Screen {
   private final RealmsScreen screen;

   public RealmsScreenProxy(RealmsScreen realmsScreen) {
      screen = realmsScreen;
      // Replaces the inherited button list with a synchronized one, so single add, remove and
      // clear calls are serialized.
      this.buttons = Collections.synchronizedList(new ArrayList());
   }

   public RealmsScreen getScreen() {
      return screen;
   }

   @Override
   public void init() {
      screen.init();
      super.init();
   }

   public void drawShadowText(String text, int x, int y, int color) {
      super.drawString(this.fontRenderer, text, x, y, color);
   }

   public void drawCenteredText(String text, int x, int y, int color) {
      super.drawCenteredString(this.fontRenderer, text, x, y, color);
   }

   public void blit(int x, int y, int textureX, int textureY, int width, int height) {
      screen.lIllIllIIIIlllllIllIIlIlI(x, y, textureX, textureY, width, height);
      RenderUtil.drawTexturedRect(x, y, textureX, textureY, width, height);
   }

   public void drawTexturedRect(int x, int y, int textureX, int textureY, int width, int height) {
      RenderUtil.drawTexturedRect((float)x, (float)y, (float)textureX, (float)textureY, width, height);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public boolean isEnabled() {
      return super.isEnabled();
   }

   @Override
   public void setState(int state) {
      super.setState(state);
   }

   @Override
   public void render(int mouseX, int mouseY, float partialTicks) {
      // Only the wrapped screen renders; the base class render is not called here.
      screen.render(mouseX, mouseY, partialTicks);
   }

   @Override
   public void renderItemStack(ItemStack stack, int x, int y) {
      super.renderItemStack(stack, x, y);
   }

   @Override
   public void renderTooltip(String text, int x, int y) {
      super.renderTooltip(text, x, y);
   }

   @Override
   public void renderTooltip(List lines, int x, int y) {
      super.renderTooltip(lines, x, y);
   }

   @Override
   public void tick() {
      screen.tick();
      super.tick();
   }

   public int getColor() {
      return this.fontRenderer.defaultColor;
   }

   public int getStringWidth(String text) {
      return this.fontRenderer.getStringWidth(text);
   }

   public void drawText(String text, int x, int y, int color) {
      this.fontRenderer.drawString(text, (float)x, (float)y, color);
   }

   public List wrapText(String text, int width) {
      return this.fontRenderer.splitText(text, width);
   }

   @Override
   public final void buttonClicked(ClickEvent2 button) {
      // Each clicked button must be a ButtonImpl, otherwise the cast throws ClassCastException;
      // only its id reaches the wrapped screen.
      screen.buttonClicked(((ButtonImpl) button).getId());
   }

   public void clearButtons() {
      this.buttons.clear();
   }

   public void addButton(RealmsButton button) {
      // Adds the object that the Realms button yields from this call, not the Realms button
      // itself. removeButton relies on the same call returning an object equal to this one.
      this.buttons.add(button.lIllIllIIIIlllllIllIIlIlI());
   }

   public List getButtonIds() {
      // The list is presized to the current button count. Ids come out in list order, one per
      // button, and duplicates are kept.
      ArrayList ids = new ArrayList(this.buttons.size());
      Iterator iterator = this.buttons.iterator();

      while(iterator.hasNext()) {
         ClickEvent2 button = (ClickEvent2)iterator.next();
         ids.add(((ButtonImpl) button).getId());
      }

      return ids;
   }

   public void removeButton(RealmsButton button) {
      this.buttons.remove(button.lIllIllIIIIlllllIllIIlIlI());
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
      screen.mouseClicked(mouseX, mouseY, mouseButton);
      super.mouseClicked(mouseX, mouseY, mouseButton);
   }

   @Override
   public void updateScreen() {
      screen.llllIIIllIllIllIIIllIllII();
      super.updateScreen();
   }

   @Override
   public void handleMouseInput() {
      screen.IlIlllIIIIlIllIlllIIlIIIl();
      super.handleMouseInput();
   }

   @Override
   public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
      // Release, drag and key events go only to the wrapped screen, unlike clicks, which reach the
      // base class too.
      screen.lIllIllIIIIlllllIllIIlIlI(mouseX, mouseY, mouseButton);
   }

   @Override
   public void mouseDragged(int mouseX, int mouseY, int mouseButton, long time) {
      screen.lIllIllIIIIlllllIllIIlIlI(mouseX, mouseY, mouseButton, time);
   }

   @Override
   public void keyPressed(char typedChar, int keyCode) {
      screen.keyPressed(typedChar, keyCode);
   }

   @Override
   public void confirmResult(boolean result, int id) {
      screen.confirmResult(result, id);
   }

   @Override
   public void removed() {
      screen.removed();
      super.removed();
   }
}
