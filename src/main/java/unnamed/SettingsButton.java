/*
 * Renders a fixed-label button. Each frame it checks whether the cursor is over the bounds, takes
 * three colours for that state from three colour schemes to draw a bordered box, and writes an
 * upper-cased label inside it. Clicks do nothing.
 */
package unnamed;

import java.awt.Color;

public class SettingsButton extends ButtonBase {
   private final int index;
   private final AbstractScrollBar theme;
   private final ColorScheme backgroundColor;
   private final ColorScheme hoverColor;
   private final ColorScheme pressedColor;

   public SettingsButton(AbstractScrollBar theme, int index, float scale) {
      super(scale);
      this.theme = theme;
      this.index = index;
      this.backgroundColor = new ColorScheme(1342177279, -1);
      this.hoverColor = new ColorScheme(1073741824, 444958085);
      this.pressedColor = new ColorScheme(1073741824, 444958085);
   }
   
   private int animationTick = 0;
   
   private ResourceLocation icon = new ResourceLocation("client/icons/right.png");
   
   @Override
   public void draw(int mouseX, int mouseY, float partialTicks) {
      boolean hovered = this.isMouseOver(mouseX, mouseY);
           
      // Every scheme is asked for its colour for the same hover flag, so all three tones change
      // together when the cursor enters or leaves.
      RenderUtil.drawBorderedRectEx(this.x, this.y, this.x + this.width, this.y + this.height, this.backgroundColor.getColor(hovered).getRGB(), this.hoverColor.getColor(hovered).getRGB(), this.pressedColor.getColor(hovered).getRGB());

      // The label sits 14 units right of and 3 below the button's top-left corner.
      Game.getInstance().fontRenderer.drawString("Orbit Settings".toUpperCase(), this.x + 14.0f, this.y + 3.0F, Color.WHITE.getRGB());
   }
   
   @Override
   public void mouseClicked(int mouseX, int mouseY, int button) {
   }
}
