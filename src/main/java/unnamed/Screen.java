/*
 * Base screen of the client. init stores the client, font and size, clears the buttons and runs
 * the init and tick hooks. Each frame, handleInput drains the mouse and keyboard queues into the
 * click, release, drag and key handlers, and drawScreen draws the render hook, then the buttons,
 * then the overlays. Tooltips and backgrounds use shared static render state and colour schemes,
 * and backgrounds also push values into the HUD's task progress bars. The public methods near the
 * end are empty hooks or pass-throughs to the drawing methods.
 */
package unnamed;

import com.google.common.base.Throwables;

import java.awt.Toolkit;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Screen extends DrawingHelper {
   /**
    * Shared by all screens; drawTooltip raises its depth to 300 and then sets it back to 0.
    */
   protected static RenderState renderState = new RenderState();
   protected GameClient client;
   public int width;
   public int height;
   protected List buttons = new ArrayList();
   protected List overlays = new ArrayList();
   public boolean focused;
   protected FontRenderer fontRenderer;
   /**
    * The button taken by the last left click; it is told of the release and then cleared.
    */
   private ClickEvent2 pressedButton;
   private int mouseButton;
   private long lastClickTime;
   /**
    * When multiSelect is on, counts the held buttons, so only the first press and the last release
    * are passed on.
    */
   private int clickCount;

   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      // Buttons are drawn after the render hook so they sit on top, and overlays are drawn after
      // the buttons.
      this.render(mouseX, mouseY, partialTicks);
      for (int i = 0; i < this.buttons.size(); i++) {
         ((ClickEvent2) this.buttons.get(i)).draw(this.client, mouseX, mouseY);
      }

      for (int i = 0; i < this.overlays.size(); i++) {
         ((Overlay) this.overlays.get(i)).draw(this.client, mouseX, mouseY);
      }
   }

   protected void keyTyped(char typedChar, int keyCode) {
      // The hook sees every key first, Escape included, before this method closes the screen.
      this.keyPressed(typedChar, keyCode);
      // Shift + Tab
      if (Keyboard.isKeyDown(42)) {
         // Key codes are LWJGL's: 42 is left shift and 15 is Tab.
         if (keyCode == 15) {
            this.client.setText(TextFormatting.stripFormatting(this.client.textSelection));
         }
      }

      // Escape closes the screen
      if (keyCode == 1) {
         if ((Boolean) Game.getInstance().getSettings().hudEnabled.getValue()) {
            this.client.hud.close();
         }

         this.client.displayScreen((Screen) null);
         this.client.refresh();
      }
   }

   public static String getClipboardString() {
      try {
         Transferable localTransferable = Toolkit.getDefaultToolkit().getSystemClipboard().getContents((Object) null);
         // Clipboard contents that are not text give an empty string, and so does any exception.
         return localTransferable != null && localTransferable.isDataFlavorSupported(DataFlavor.stringFlavor) ? (String) localTransferable.getTransferData(DataFlavor.stringFlavor) : "";
      } catch (Exception localException) {
         return "";
      }
   }

   public static void setClipboardString(String s) {
      try {
         StringSelection localStringSelection = new StringSelection(s);
         // Any failure while setting the clipboard is ignored, and the caller is not told.
         Toolkit.getDefaultToolkit().getSystemClipboard().setContents(localStringSelection, (ClipboardOwner) null);
      } catch (Exception localException) {
         ;
      }
   }

   protected void drawItemTooltip(ItemStack item, int mouseX, int mouseY) {
      List list = item.getTooltip(this.client.player, this.client.gameSettings.advancedTooltips);
      for (int i = 0; i < list.size(); i++) {
         // The first line takes the item's rarity colour and the others are grey; entries of the
         // returned list are replaced in place.
         if (i == 0) {
            list.set(i, item.getRarity().colorCode + (String) list.get(i));
         } else {
            list.set(i, TextFormatting.GRAY + (String) list.get(i));
         }
      }
      this.drawTooltip(list, mouseX, mouseY);
   }

   protected void drawSimpleTooltip(String s, int mouseX, int mouseY) {
      this.drawTooltip(Arrays.asList(s), mouseX, mouseY);
   }

   protected void drawTooltip(List list, int mouseX, int mouseY) {
      if (!list.isEmpty()) {
         // Rescale-normal, lighting and depth test stay off while the tooltip draws, and are
         // switched back on in reverse order at the end.
         GL11.glDisable(32826);
         GlStateHelper.disableLighting();
         GL11.glDisable(2896);
         GL11.glDisable(2929);
         // k ends as the width of the widest line.
         int k = 0;
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            String s = (String) iterator.next();
            int j = this.fontRenderer.getStringWidth(s);
            if (j > k) {
               k = j;
            }
         }
         int k1 = mouseX + 12;
         int l1 = mouseY - 12;
         int i1 = 8;
         // Height is 8 for one line, plus 2 and then 10 for each extra line: three lines give 30.
         if (list.size() > 1) {
            i1 += 2 + (list.size() - 1) * 10;
         }
         // A tooltip that would pass the right edge flips to the cursor's left, so k1 becomes
         // mouseX - 16 - k.
         if (k1 + k > this.width) {
            k1 -= 28 + k;
         }
         // It is moved up to stay 6 pixels inside the bottom edge.
         if (l1 + i1 + 6 > this.height) {
            l1 = this.height - i1 - 6;
         }
         this.zLevel = 300.0F;
         renderState.depth = 300.0F;
         int color = -267386864;
         // Five rectangles make the fill: top and bottom strips, the body, and left and right
         // strips, which leaves the corners uncovered.
         this.drawGradientRect((float) (k1 - 3), (float) (l1 - 4), (float) (k1 + k + 3), (float) (l1 - 3), color, color);
         this.drawGradientRect((float) (k1 - 3), (float) (l1 + i1 + 3), (float) (k1 + k + 3), (float) (l1 + i1 + 4), color, color);
         this.drawGradientRect((float) (k1 - 3), (float) (l1 - 3), (float) (k1 + k + 3), (float) (l1 + i1 + 3), color, color);
         this.drawGradientRect((float) (k1 - 4), (float) (l1 - 3), (float) (k1 - 3), (float) (l1 + i1 + 3), color, color);
         this.drawGradientRect((float) (k1 + k + 3), (float) (l1 - 3), (float) (k1 + k + 4), (float) (l1 + i1 + 3), color, color);
         // The 0xFEFEFE mask clears each channel's low bit, so the shift halves every colour
         // channel without bits spilling into the next one.
         int k2 = 1347420415;
         // darker shade of the border colour, keeping its alpha
         int l2 = (k2 & 0xFEFEFE) >> 1 | k2 & 0xFF000000;
         // The side borders fade from k2 to l2 going down; the top edge is k2 and the bottom edge
         // is l2.
         this.drawGradientRect((float) (k1 - 3), (float) (l1 - 3 + 1), (float) (k1 - 3 + 1), (float) (l1 + i1 + 3 - 1), k2, l2);
         this.drawGradientRect((float) (k1 + k + 2), (float) (l1 - 3 + 1), (float) (k1 + k + 3), (float) (l1 + i1 + 3 - 1), k2, l2);
         this.drawGradientRect((float) (k1 - 3), (float) (l1 - 3), (float) (k1 + k + 3), (float) (l1 - 3 + 1), k2, k2);
         this.drawGradientRect((float) (k1 - 3), (float) (l1 + i1 + 2), (float) (k1 + k + 3), (float) (l1 + i1 + 3), l2, l2);
         for (int i2 = 0; i2 < list.size(); i2++) {
            String s1 = (String) list.get(i2);
            this.fontRenderer.drawString(s1, (float) k1, (float) l1, -1);
            // The first line gets 2 extra pixels below it, matching the 2 added to the height.
            if (i2 == 0) {
               l1 += 2;
            }
            l1 += 10;
         }
         this.zLevel = 0.0F;
         renderState.depth = 0.0F;
         GL11.glEnable(2896);
         GL11.glEnable(2929);
         GlStateHelper.enableLighting();
         GL11.glEnable(32826);
      }
   }

   protected void mouseClicked(int mouseX, int mouseY, int buttonId) {
      // Only the left button presses buttons. The loop does not stop at the first hit, so
      // overlapping buttons all fire, and the last one is kept as pressedButton.
      if (buttonId == 0) {
         for (int i = 0; i < this.buttons.size(); i++) {
            ClickEvent2 btn = (ClickEvent2) this.buttons.get(i);
            if (btn.isMouseOver(this.client, mouseX, mouseY)) {
               this.pressedButton = btn;
               btn.onPress(this.client.getSoundHandler());
               this.onButtonPressed(btn);
            }
         }
      }
   }

   protected void mouseReleased(int mouseX, int mouseY, int buttonId) {
      if (this.pressedButton != null && buttonId == 0) {
         this.pressedButton.mouseReleased(mouseX, mouseY);
         this.pressedButton = null;
      }
   }

   protected void mouseDragged(int mouseX, int mouseY, int buttonId, long timeSinceClick) {
   }

   protected void onButtonPressed(ClickEvent2 button) {
      this.buttonClicked(button);
   }

   public void init(GameClient gameClient, int width, int height) {
      this.client = gameClient;
      this.fontRenderer = gameClient.fontRenderer;
      this.width = width;
      this.height = height;
      // Buttons are cleared before initGui adds them again, so a repeated init does not duplicate
      // them; overlays are kept.
      this.buttons.clear();
      this.initGui();
      this.updateScreen();
   }

   public void initGui() {
      this.init();
   }

   public void updateScreen() {
      // The HUD ticks only when its setting is on, this is not an ExcludedScreen, and both a world
      // and a player exist.
      if ((Boolean) Game.getInstance().getSettings().hudEnabled.getValue() && !(this instanceof ExcludedScreen)) {
         if (this.client.world != null && this.client.player != null) {
            this.client.hud.tick();
         }
      }

      // The shared colour schemes advance only while the client has no current screen.
      if (this.client.currentScreen == null) {
         backgroundScheme.update();
         borderScheme.update();
      }
      this.tick();
   }

   public void handleInput() {
      if (Mouse.isCreated()) {
         // Each call drains every queued mouse event, then every queued key event.
         while (Mouse.next()) {
            this.handleMouseEvent();
         }
      }

      if (Keyboard.isCreated()) {
         while (Keyboard.next()) {
            this.handleKeyboardEvent();
         }
      }
   }

   public void handleMouseEvent() {
      this.handleMouseInput();
      // Display pixels are scaled to screen units and y is flipped from LWJGL's bottom-left
      // origin; with a display of 854x480 and a size of 427x240, an event at (100, 50) gives (50,
      // 214).
      int mouseX = Mouse.getEventX() * this.width / this.client.displayWidth;
      int mouseY = this.height - Mouse.getEventY() * this.height / this.client.displayHeight - 1;
      int eventButton = Mouse.getEventButton();
      if (Mouse.getEventButtonState()) {
         // With multiSelect on, a press while another button is held only raises the count.
         if (this.client.gameSettings.multiSelect && this.clickCount++ > 0) {
            return;
         }

         this.mouseButton = eventButton;
         this.lastClickTime = GameClient.getSystemTime();
         this.mouseClicked(mouseX, mouseY, this.mouseButton);
      } else if (eventButton != -1) {
         // The release is passed on only when the count drops back to 0.
         if (this.client.gameSettings.multiSelect && --this.clickCount > 0) {
            return;
         }

         this.mouseButton = -1;
         this.mouseReleased(mouseX, mouseY, eventButton);
      } else if (this.mouseButton != -1 && this.lastClickTime > 0L) {
         long clickDuration = GameClient.getSystemTime() - this.lastClickTime;
         this.mouseDragged(mouseX, mouseY, this.mouseButton, clickDuration);
      }
   }

   public void handleKeyboardEvent() {
      // Only key-down events reach keyTyped, but processInput runs for every event.
      if (Keyboard.getEventKeyState()) {
         this.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
      }

      this.client.processInput();
   }

   public void onClosed() {
      this.removed();
   }

   public void onUpdate() {
   }

   /**
    * Shared by all screens; their colours draw the default background, and backgroundScheme's
    * progress drives the HUD progress bars.
    */
   protected static ColorScheme backgroundScheme = new ColorScheme(0, -553648128);
   protected static ColorScheme borderScheme = new ColorScheme(0, 1243487774);

   public void updateProgressBars() {
      if ((Boolean) Game.getInstance().getSettings().hudEnabled.getValue()) {
         if (!(this instanceof ExcludedScreen)) {
            // An IllegalArgumentException passes on unchanged through Throwables.propagate.
            try {
               if (this.client.hud.isVisible()) {
                  for (Task task : (List<Task>) GameClient.getInstance().hud.getTaskList().getTasks()) {
                     ProgressBar progressBar = task.getGui().getComponent("Progress");
                     if (progressBar != null) {
                        progressBar.setValue(backgroundScheme.getProgress());
                     }
                  }
               }

               GL11.glEnable(2929);
            } catch (IllegalArgumentException e) {
               Throwables.propagate(e);
            }

         }
      }
   }

   public void drawDefaultBackground() {
      this.updateProgressBars();
      this.drawGradientRect(0.0F, 0.0F, (float) this.width, (float) this.height, backgroundScheme.getColor(true).getRGB(), borderScheme.getColor(true).getRGB());
   }

   /**
    * Sets every task's progress bar to 0.5 and, unlike updateProgressBars, does not check the HUD
    * setting or ExcludedScreen.
    */
   public void drawBackground(float width, float height) {
      TaskList taskList = GameClient.getInstance().hud.getTaskList();
      try {
         if (this.client.hud.isVisible()) {
            for (Task task : (List<Task>) taskList.getTasks()) {
               ProgressBar progressBar = task.getGui().getComponent("Progress");
               if (progressBar != null) {
                  progressBar.setValue(0.5F);
               }
            }
         }
      } catch (IllegalArgumentException e) {
         Throwables.propagate(e);
      }

      this.drawGradientRect(0.0F, 0.0F, width, height, backgroundScheme.getColor(true).getRGB(), borderScheme.getColor(true).getRGB());
   }

   public void drawBackground(int vOffset) {
      // Inside a world a fixed gradient is drawn; otherwise the tiled options texture is drawn.
      if (this.client.world != null) {
         this.drawGradientRect(0.0F, 0.0F, (float) this.width, (float) this.height, -1072689136, -804253680);
      } else {
         this.drawOptionsBackground(vOffset);
      }
   }

   public void drawOptionsBackground(int vOffset) {
      GL11.glDisable(2896);
      GL11.glDisable(2912);
      Tessellator tessellator = Tessellator.instance;
      this.client.getTextureManager().bindTexture(GuiTextures.optionsBackground);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // Texture coordinates are size / 32, so the texture repeats every 32 units: a 320-wide
      // screen gets u = 10, and vOffset scrolls the texture vertically.
      float tileSize = 32.0F;
      tessellator.startDrawingQuads();
      tessellator.setColorOpaqueInt(4210752);
      tessellator.addVertexWithUV(0.0D, (double) this.height, 0.0D, 0.0D, (double) ((float) this.height / tileSize + (float) vOffset));
      tessellator.addVertexWithUV((double) this.width, (double) this.height, 0.0D, (double) ((float) this.width / tileSize), (double) ((float) this.height / tileSize + (float) vOffset));
      tessellator.addVertexWithUV((double) this.width, 0.0D, 0.0D, (double) ((float) this.width / tileSize), (double) vOffset);
      tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D, (double) vOffset);
      tessellator.draw();
   }

   public boolean isPauseScreen() {
      return true;
   }

   public void onFocusChanged(boolean gained, int id) {
      this.confirmResult(gained, id);
   }

   public static boolean isCtrlKeyDown() {
      // On a Mac the command keys (219, 220) count as Ctrl; elsewhere the left and right control
      // keys (29, 157) do.
      return GameClient.isMac ? Keyboard.isKeyDown(219) || Keyboard.isKeyDown(220) : Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157);
   }

   public static boolean isShiftKeyDown() {
      return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
   }

   // The names that screens wrapping another screen (RealmsScreenProxy) and the menus use: the hooks are
   // reached from the game's calls above, the others pass on to the drawing that they name.
   public void init() {
   }

   /**
    * Called by updateScreen after the HUD and the colour schemes have updated.
    */
   public void tick() {
   }

   // Drawn under the buttons.
   public void render(int mouseX, int mouseY, float partialTicks) {
   }

   /**
    * Called by onButtonPressed for each button that a left click lands on.
    */
   public void buttonClicked(ClickEvent2 button) {
   }

   public void handleMouseInput() {
   }

   public void keyPressed(char typedChar, int keyCode) {
   }

   public void confirmResult(boolean result, int id) {
   }

   public void removed() {
   }

   /**
    * Draws the default background, which first updates the HUD progress bars.
    */
   public void reset() {
      this.drawDefaultBackground();
   }

   public boolean isEnabled() {
      return this.isPauseScreen();
   }

   public void setState(int vOffset) {
      this.drawBackground(vOffset);
   }

   public void renderItemStack(ItemStack stack, int x, int y) {
      this.drawItemTooltip(stack, x, y);
   }

   public void renderTooltip(String text, int x, int y) {
      this.drawSimpleTooltip(text, x, y);
   }

   public void renderTooltip(List lines, int x, int y) {
      this.drawTooltip(lines, x, y);
   }
}
