/*
 * Builds a scrollable grid of tiles, one for each widget in the module manager's widget list
 * except the excluded widget. The constructor takes a snapshot of that list once. Each draw call
 * lays the tiles out again in rows of three, hands them the current scroll offset and recomputes
 * contentHeight for the scroll bar. Clicks go to every tile under the cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ButtonPanel extends AbstractScrollBar {
   private List buttons = new ArrayList();

   public ButtonPanel(float scale, int x, int y, int width, int height) {
      super(scale, x, y, width, height);
      Iterator iterator = Game.getInstance().getModuleManager().widgets.iterator();

      while(iterator.hasNext()) {
         ScalableWidget widget = (ScalableWidget)iterator.next();
         if (widget != Game.getInstance().getModuleManager().excludedWidget) {
            // The index is the list size before the add, so tiles are numbered 0, 1, 2 in list
            // order, and skipping the excluded widget leaves no gap.
            WidgetTileButton button = new WidgetTileButton(this, this.buttons.size(), widget, scale);
            this.buttons.add(button);
         }
      }

   }

   @Override
   public boolean isSelected(ScalableWidget widget) {
      // No tile is ever reported as selected.
      return false;
   }

   // A tile's click acts as the HUD editor's widget button: the layout editor for a widget with a place on the HUD.
   @Override
   public void select(ScalableWidget widget) {
      new PlaceWidgetButton(0, this.scale, 0, 0, 0, 0).onClick(widget);
   }

   @Override
   public void draw(int mouseX, int mouseY, float partialTicks) {
      super.draw(mouseX, mouseY, partialTicks);
      RenderUtil.drawRoundedRect(this.x, this.y, this.x + this.width, this.y + this.height + 2, 8.0D, 1073741824);
      this.beginScroll(mouseX, mouseY);
      int column = 0;
      int row = 0;
      Iterator iterator = this.buttons.iterator();

      // Lays the buttons out in rows of three.
      while(iterator.hasNext()) {
         WidgetTileButton button = (WidgetTileButton)iterator.next();
         button.scrollY = this.scrollOffset;
         // Each cell is 120 by 112 pixels and holds a 116 by 108 tile, leaving a 4 pixel gutter.
         // For example, the fifth button falls in column 1, row 1, at (x+124, y+116).
         button.setBounds(this.x + 4 + column * 120, this.y + 4 + row * 112, 116, 108);
         button.draw(mouseX, mouseY, partialTicks);
         if (++column == 3) {
            ++row;
            column = 0;
         }
      }

      // A partly filled last row counts as a full row. With 7 buttons the loop ends at row 2,
      // column 1, giving 3 rows and 4+336=340. An empty list gives 4.
      this.contentHeight = 4 + (column == 0 ? row : row + 1) * 112;
      this.drawScrollBar(mouseX, mouseY);
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
      super.mouseClicked(mouseX, mouseY, mouseButton);
      Iterator iterator = this.buttons.iterator();

      while(iterator.hasNext()) {
         WidgetTileButton button = (WidgetTileButton)iterator.next();
         if (button.isMouseOver(mouseX, mouseY)) {
            button.mouseClicked(mouseX, mouseY, mouseButton);
         }
      }

   }
}
