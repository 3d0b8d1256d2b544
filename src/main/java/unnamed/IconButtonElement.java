/*
 * Draws a bordered rectangular button whose label is either an icon texture or uppercase centered
 * text, choosing between them by whether the text contains ".png". The three color schemes are
 * each asked for a color with the current hover state, so the fill and edges change when the mouse
 * is over the button. Clicks are accepted but do nothing here, and the shorter constructor
 * supplies the default medium font.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class IconButtonElement extends ButtonBase {

    public int sortIndex;
    public String text;
    /**
     * Set once by the constructor and never reassigned.
     */
    public final AbstractScrollBar category;
    public boolean visible = true;

    private FontRenderer fontRenderer;

    private final ColorScheme backgroundColor;
    private final ColorScheme borderColor;
    private final ColorScheme hoverColor;

    public IconButtonElement(FontRenderer fontRenderer, final AbstractScrollBar category, final String text, int x, int y, int width, int height, int sortIndex, float s) {
        super(s);
        this.text = text;
        setBounds(x, y, width, height);
        this.sortIndex = sortIndex;
        this.category = category;
        this.fontRenderer = fontRenderer;

        backgroundColor = new ColorScheme(0x4FFFFFFF,
                0xFFFFFFFF);
        borderColor = new ColorScheme(0x40000000, 0x1A858585);
        hoverColor = new ColorScheme(0x40000000, 0x1A858585);
    }


    public IconButtonElement(final AbstractScrollBar category, final String text, int x, int y, int width, int height, int sortIndex, float s) {
        this(Game.getFonts().mediumFont18, category, text, x, y, width, height, sortIndex, s);
    }

    private int offset = 0;

    @Override
    public void draw(int mouseX, int mouseY, float partialTicks) {
        // Hover is computed once per frame, so all three colors use the same state.
        boolean hover = isMouseOver(mouseX, mouseY);
        RenderUtil.drawBorderedRectEx(x, y, x + width, y + height, backgroundColor.getColor(hover).getRGB(),
                borderColor.getColor(hover).getRGB(),
                hoverColor.getColor(hover).getRGB());
        // Icon labels are loaded from the client/icons/ folder and drawn at size 8, inset six
        // pixels from the top-left corner.
        if (text.contains(".png")) {
            GL11.glPushMatrix();
            GL11.glColor4f(255.0F, 255.0F, 255.0F, 0.9F);
            RenderUtil.drawTexturedQuad(new ResourceLocation("client/icons/" + text), 8.0F, x + 6, y + 6);
            GL11.glPopMatrix();
        } else {
            // Fonts other than the default medium font are drawn one pixel higher.
            int shift = fontRenderer == Game.getFonts().mediumFont18 ? 0 : 1;
            // The text is centered horizontally and its top sits a quarter of the height down. For
            // example, with y=100 and height=20 it is drawn at 105 with the default font and at
            // 104 with any other font.
            fontRenderer.drawCenteredString(text.toUpperCase(), x + width / 2, y + (height / 4f) - shift, 0xFFFFFF);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        
    }

    public int getHeight() {
        return height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
