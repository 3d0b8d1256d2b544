/*
 * Base screen that keeps an ordered list of widgets, scales drawing and mouse coordinates by a
 * factor taken from the uiScale level, and routes input to the widgets. init builds the scaler and
 * the scaled size before calling refreshLayout, and subclasses supply the float mouse handlers and
 * the layout. List order is also stacking order: isTopmostAt treats later entries as above earlier
 * ones, and handleMouseClick moves a clicked widget that is not pinned to the end of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

public abstract class WidgetContainer extends Screen {
   /**
    * Screen size divided by getScale, set in init; for example width 800 at level 1 (scale 2.0)
    * gives 400.
    */
   private float scaledWidth;
   private float scaledHeight;
   /**
    * Later entries count as above earlier ones in isTopmostAt. This must be set through setWidgets
    * before add, remove or any dispatch method is used.
    */
   protected List widgets;
   /**
    * Widgets that handleMouseClick never moves to the end of the list; this must be set before a
    * click lands on any widget.
    */
   protected List pinnedWidgets;
   private MapScaler uiScale;
   /**
    * Only setWidgets records this size; addWidgets and removeWidgets leave it unchanged.
    */
   protected int widgetCount = 0;

   @Override
   public void init(GameClient minecraft, int width, int height) {
      this.client = minecraft;
      this.fontRenderer = minecraft.fontRenderer;
      this.width = width;
      this.height = height;
      this.buttons.clear();
      // Built from the display size on every init, so it replaces any scaler given through
      // setUiScale.
      this.uiScale = new MapScaler(this.client, this.client.displayWidth, this.client.displayHeight);
      float scale = this.getScale();
      this.scaledWidth = (float) width / scale;
      this.scaledHeight = (float) height / scale;
      // Runs last so the subclass layout sees the new scaler and scaled size.
      this.refreshLayout();
   }
   
   protected void setWidgets(Widget... arrw) {
      this.widgets = new ArrayList();
      this.widgets.addAll(Arrays.asList(arrw));
      this.widgetCount = this.widgets.size();
   }
   
   public void addWidgets(Widget... arrw) {
      this.widgets.addAll(Arrays.asList(arrw));
      this.refreshLayout();
   }
   
   public void removeWidgets(Widget... arrw) {
      // Removes every element equal to any argument, then lays the widgets out again.
      this.widgets.removeAll(Arrays.asList(arrw));
      this.refreshLayout();
   }
   
   protected void setPinnedWidgets(Widget... arrw) {
      this.pinnedWidgets = new ArrayList();
      this.pinnedWidgets.addAll(Arrays.asList(arrw));
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float delta) {
      float scale = this.getScale();
      GL11.glPushMatrix();
      // Mouse coordinates are divided by the same factor applied to the matrix, so subclass code
      // works in scaled units; for example scale 2.0 maps mouse x 100 to 50.
      GL11.glScalef(scale, scale, scale);
      this.mouseMoved((float)mouseX / scale, (float)mouseY / scale);
      // Popping restores the matrix, so the scale does not carry over into later drawing.
      GL11.glPopMatrix();
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int button) {
      float scale = this.getScale();
      // Passes the coordinates on in the same scaled units that drawScreen uses.
      this.mouseClicked((float)mouseX / scale, (float)mouseY / scale, button);
   }
   
   @Override
   protected void mouseReleased(int mouseX, int mouseY, int button) {
      float scale = this.getScale();
      this.mouseReleased((float) mouseX / scale, (float) mouseY / scale, button);
   }
   
   public abstract void mouseMoved(float mouseX, float mouseY);
   
   protected abstract void mouseClicked(float mouseX, float mouseY, int button);
   
   public abstract void mouseReleased(float mouseX, float mouseY, int button);

   protected abstract void refreshLayout();

   /**
    * Maps levels 1 to 4 to 0.5, 1.0, 1.5 and 2.0 and returns the reciprocal, so level 1 gives 2.0
    * and level 4 gives 0.5; any other level gives 1.0.
    */
   public float getScale() {
      float scale;
      switch(this.uiScale.getLevels()) {
      case 1:
         scale = 0.5f;
         break;
      case 2:
         scale = 1.0f;
         break;
      case 3:
         scale = 1.5f;
         break;
      case 4:
         scale = 2.0f;
         break;
      default:
         scale = 1.0f;
      }

      return 1.0f / scale;
   }

   public float getScaledWidth() {
      return this.scaledWidth;
   }

   public float getScaledHeight() {
      return this.scaledHeight;
   }
   
   protected void tickWidgets() {
      // Calls initialize on every widget in list order.
      this.widgets.forEach((Consumer<Widget>) Widget::initialize);
   }
   
   protected void drawWidgets() {
      // Calls tick on every widget in list order.
      this.widgets.forEach((Consumer<Widget>) Widget::tick);
   }
   
   protected void keyTyped(char typedChar, int keyCode) {
      Iterator w = this.widgets.iterator();
      while (w.hasNext()) {
         Widget widget = (Widget)w.next();
         widget.charTyped(typedChar, keyCode);
      }
      super.keyTyped(typedChar, keyCode);
   }
   
   protected void onClose() {
      this.widgets.forEach((Consumer<Widget>) Widget::onClose);
   }
   
   protected void notifyMouseMoved(float mouseX, float mouseY, Widget... exclusions) {
      List exclude = Arrays.asList(exclusions);
      Iterator w = this.widgets.iterator();
      while (w.hasNext()) {
         Widget widget = (Widget)w.next();
         if (exclude.contains(widget)) continue;
         // Each widget that is not excluded gets mouseClicked with a flag telling whether it is
         // topmost at the point, judged with no exclusions.
         widget.mouseClicked(mouseX, mouseY, this.isTopmostAt(widget, mouseX, mouseY, new Widget[]{}));
      }
   }
   
   protected void dispatchMouseClicked(float mouseX, float mouseY, int button) {
      Iterator w = this.widgets.iterator();
      while (w.hasNext()) {
         Widget widget = (Widget)w.next();
         // mouseDragged is called only on widgets under the point, and the first one that returns
         // true ends the loop.
         if (!widget.contains(mouseX, mouseY) || !widget.mouseDragged(mouseX, mouseY, button, this.isTopmostAt(widget, mouseX, mouseY, new Widget[]{}))) continue;
         break;
      }
   }
   
   protected void handleMouseClick(float mouseX, float mouseY, int button, Widget... exclusions) {
      boolean cancel = false;
      List exclude = Arrays.asList(exclusions);
      Widget pendingWidget = null;
      Iterator w = this.widgets.iterator();
      while (w.hasNext()) {
         Widget widget = (Widget)w.next();
         if (exclude.contains(widget)) continue;
         if (!widget.contains(mouseX, mouseY)) continue;
         if (!this.pinnedWidgets.contains(widget)) {
            // Later matches overwrite earlier ones, so this ends up holding the last non-pinned
            // widget under the point.
            pendingWidget = widget;
         }
         // A true return from mouseReleased stops everything that follows: no reordering and no
         // mouseScrolled calls.
         if (!widget.mouseReleased(mouseX, mouseY, button, this.isTopmostAt(widget, mouseX, mouseY, exclusions))) continue;
         cancel = true;
         break;
      }
      if (cancel) {
         return;
      }
      // move the last clicked non-pinned widget to the end of the list
      if (pendingWidget != null) {
         // At the end of the list it counts as above all other widgets in isTopmostAt.
         this.widgets.add(this.widgets.remove(this.widgets.indexOf(pendingWidget)));
      }
      w = this.widgets.iterator();
      while (w.hasNext()) {
         Widget widget = (Widget)w.next();
         // mouseScrolled goes to every widget wherever the point is, stopping at the first true.
         if (widget.mouseScrolled(mouseX, mouseY, button)) break;
      }
   }
   
   protected boolean isTopmostAt(Widget target, float mouseX, float mouseY, Widget... exclusions) {
      boolean topmost = true;
      // Scans from the end of the list down to the target, and any non-excluded widget after it
      // that contains the point makes it not topmost. For example, with list [A, B, C] and C under
      // the point, A gets false and C gets true. A target that is not in the list is checked
      // against all widgets.
      int index = this.widgets.size() - 1;
      List exclude = Arrays.asList(exclusions);
      while (index >= 0) {
         Widget widget = (Widget)this.widgets.get(index);
         if (widget == target) break;
         if (!exclude.contains(widget) && widget.contains(mouseX, mouseY)) {
            topmost = false;
            break;
         }
         --index;
      }
      return topmost;
   }

   public List getWidgets() {
      // Returns the live list, so changes made by callers alter dispatch order.
      return this.widgets;
   }
   
   public MapScaler getUiScale() {
      return this.uiScale;
   }
   
   public void setUiScale(MapScaler scale) {
      this.uiScale = scale;
   }
}
