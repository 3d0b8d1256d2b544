package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Plain 2D drawing for the HUD.
 */
public class DrawingHelper {
    // The depth that a screen draws at; tooltips go in front.
    public float zLevel;

    /**
     * Fills the rectangle between the two corners with an ARGB colour, blended.
     */
    public static void drawRect(float left, float top, float right, float bottom, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        color(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Fills the rectangle with a vertical gradient from topColor at the top to color at the bottom.
     */
    public static void drawGradientRect(float left, float top, float right, float bottom, int color, int topColor) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(color);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        color(topColor);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Draws the text with its shadow, its left end at x.
     */
    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawText(text, x, y, color, true);
    }

    /**
     * Draws the text with its shadow, centred on x.
     */
    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawText(text, x - font.getStringWidth(text) / 2, y, color, true);
    }

    /**
     * Fills the rectangle with fillColor and draws a border of the given width around its outside.
     */
    public static void drawOuterBorder(float left, float top, float right, float bottom, float lineWidth, int borderColor, int fillColor) {
        drawRect(left, top, right, bottom, fillColor);
        drawRect(left - lineWidth, top - lineWidth, right + lineWidth, top, borderColor);
        drawRect(left - lineWidth, bottom, right + lineWidth, bottom + lineWidth, borderColor);
        drawRect(left - lineWidth, top, left, bottom, borderColor);
        drawRect(right, top, right + lineWidth, bottom, borderColor);
    }

    private static void color(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }
}
