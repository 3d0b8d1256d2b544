/*
 * Draws a movable notification panel titled by its owner, listing its messages one per line or,
 * while the list is empty, a bar sliding across the bottom, with a close button at the top right.
 * Layout is set in setBounds, and all drawing and child updates happen in onPress on each call. A
 * released click on the close button removes the widget, while one elsewhere on the panel starts a
 * drag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NotificationWidget extends Panel {

   private final ScrollPanel scrollPanel;
   private final NotificationOwner owner;
   private final LabeledWidget closeButton;
   private final IntervalTimer timer;
   private List messages;


   public NotificationWidget(NotificationOwner owner) {
      this.messages = new ArrayList();
      this.scrollPanel = new ScrollPanel(this);
      this.owner = owner;
      this.closeButton = new LabeledWidget("X");
      // This timer drives the sliding bar through getAnimationPhase.
      this.timer = new IntervalTimer(1500L);
      this.timer.reset();
      this.timer.force();
      (new MessageTicker(this)).start();
   }

   // Maps the timer progress from [0, 1] to [-1, 1]
   private float getAnimationPhase() {
      return this.timer.tick() * 2.0F - 1.0F;
   }

   @Override
   public void setBounds(float x, float y, float width, float height) {
      super.setBounds(x, y, width, height);
      // The scroll strip takes the rightmost 4 units at full height; the close button is a 10 by
      // 10 square inset 2 from the top right corner.
      this.scrollPanel.setBounds(x + width - 4.0F, y, 4.0F, height);
      this.scrollPanel.setContentHeight(height);
      this.closeButton.setBounds(x + width - 12.0F, y + 2.0F, 10.0F, 10.0F);
   }

   @Override
   protected void onPress(float mouseX, float mouseY, boolean mouseDown) {
      this.updateMouse(mouseX, mouseY);
      this.scrollPanel.beginScroll(mouseX, mouseY, mouseDown);
      DrawingHelper.drawOuterBorder(this.x, this.y, this.x + this.width, this.y + this.height, 0.5F, -16777216, -14869219);
      Game.getInstance().fontRenderer.drawString(this.owner.getTitle(), this.x + 4.0F, this.y + 4.0F, -1);
      DrawingHelper.drawRect(this.x + 3.0F, this.y + 15.0F, this.x + this.width - 3.0F, this.y + 15.5F, 805306367);
      if(this.messages.isEmpty()) {
         DrawingHelper.drawRect(this.x + 4.0F, this.y + this.height - 9.0F, this.x + this.width - 4.0F, this.y + this.height - 5.0F, -13158601);
         // The 20-wide bar is centered, then shifted by half of width minus 28: for width 100,
         // phase -1 puts it at x+4 and phase 1 ends it at x+96, matching the track's ends.
         float barX = this.x + this.width / 2.0F - 10.0F + (this.width - 28.0F) * this.getAnimationPhase() / 2.0F;
         DrawingHelper.drawRect(barX, this.y + this.height - 9.0F, barX + 20.0F, this.y + this.height - 5.0F, -4180940);
      }

      // Lines start just below the separator drawn at y+15 and are spaced 10 apart.
      int line = 0;
      for(String message : (List<String>) this.messages) {
         Game.getInstance().fontRenderer.drawString(message, this.x + 4.0F, this.y + 18.0F + (float)(line * 10), -1);
         ++line;
      }

      this.scrollPanel.onPress(mouseX, mouseY, mouseDown);
      this.closeButton.onPress(mouseX, mouseY, mouseDown);
   }

   @Override
   public boolean mouseReleased(float mouseX, float mouseY, int button, boolean released) {
      // Children only see releases, and only a click on the close button returns true.
      if(released) {
         this.scrollPanel.mouseReleased(mouseX, mouseY, button, released);
         this.closeButton.mouseReleased(mouseX, mouseY, button, released);
         // The close button is checked first and returns, so a close click never reaches
         // startDrag.
         if(this.closeButton.contains(mouseX, mouseY)) {
            GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1.0F));
            StringUtils2.getInstance().removeWidgets(new Widget[]{this});
            return true;
         }

         if(this.contains(mouseX, mouseY)) {
            this.startDrag(mouseX, mouseY);
         }
      }

      return false;
   }

   public NotificationOwner getOwner() {
      return this.owner;
   }

   /**
    * Returns the live list, so changes a caller makes show on the next draw; setMessages likewise
    * keeps the given list itself.
    */
   public List getMessages() {
      return this.messages;
   }

   public void setMessages(List messages) {
      this.messages = messages;
   }
}
