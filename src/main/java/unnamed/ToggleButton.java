/*
 * Draws a labelled button with an optional flat background, choosing fill and text colors from
 * hover and enabled state.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ToggleButton extends ClickEvent2
{
    private boolean drawBackground = true;

    public ToggleButton(int id, int x, int y, int width, int height, String label, boolean drawBackground)
    {
        this(id, x, y, width, height, label);
        this.drawBackground = drawBackground;
    }

    public ToggleButton(int id, int x, int y, int width, int height, String label)
    {
        super(id, x, y, width, height, label);
    }

    /**
     * Draws this button to the screen.
     */
    @Override
    public void draw(GameClient client, int mouseX, int mouseY)
    {
        if (this.visible)
        {
            FontRenderer fontRenderer = client.fontRenderer;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Bounds are half-open, so a button at x 10 with width 20 is hovered for mouseX 10
            // through 29 but not 30.
            this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
            this.updateHover(this.hovered);

            if (this.drawBackground)
            {
                // Hovered and idle buttons get different fills; with drawBackground false no fill
                // is drawn.
                DrawingHelper.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, this.hovered ? -15395563 : -14540254);
            }

            this.drawLabel(client, mouseX, mouseY);
            int textColor = -3092272;

            // This branch is tested before hover, so a disabled button keeps its disabled color
            // even under the mouse.
            if (!this.enabled)
            {
                textColor = -986896;
            }
            else if (this.hovered)
            {
                textColor = -1;
            }

            // Text starts at the horizontal midpoint and sits 5 above vertical center with a
            // background, 4 without.
            fontRenderer.drawString(this.text, this.x + this.width / 2, this.y + this.height / 2 - (this.drawBackground ? 5 : 4), textColor);
        }
    }
}
