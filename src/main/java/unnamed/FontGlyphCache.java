/*
 * Builds a texture atlas holding character codes 0 to 255 of a font and draws strings from it with
 * immediate-mode OpenGL. The constructor loads the font, then createTexture calls renderGlyphs,
 * which packs each character into rows of the image, fills the shared glyphs array with each
 * cell's position and size, and raises lineHeight. drawString and getStringWidth read that array
 * and both work at half the atlas pixel size. Changing anti-aliasing, fractional metrics or the
 * font renders the atlas again and overwrites the glyphs entries in place.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import org.lwjgl.opengl.GL11;

/**
 * Renders the first 256 characters of a font into a single texture atlas and draws glyphs from it.
 */
public class FontGlyphCache {
    /**
     * Side length of the square atlas in pixels. renderGlyphs truncates it to an int for the image
     * size, and drawQuad divides pixel positions by it, so both depend on this one value.
     */
    private float textureSize = 1048.0F;
    protected Glyph[] glyphs = new Glyph[256];
    protected Font font;
    protected boolean antiAlias;
    protected boolean fractionalMetrics;
    /**
     * Height of the tallest glyph cell seen so far. It starts at -1 so the first glyph sets it,
     * and renderGlyphs only ever raises it, including on later re-renders.
     */
    protected int lineHeight = -1;
    /**
     * Extra pixels added to each character's advance, in both drawString and getStringWidth.
     */
    protected int spacing = 0;
    protected PixelTexture texture;

    public FontGlyphCache(ResourceLocation location, float size) {

        Font font;
        try {
            InputStream stream;
            if (GameClient.getInstance() != null && GameClient.getInstance().getResourceManager() != null) {
                //If there is a resource manager, then find the supplied font location.
                stream = GameClient.getInstance().getResourceManager().getResource(location).openStream();
            } else {
                //Otherwise, use the fallback resource manager.
                stream = GameClient.getInstance().getFallbackResourceManager().openFallback(location);
            }

            // try-with-resources closes whichever stream was opened, on success or failure.
            try (stream) {
                // createFont gives a font of size 1, so deriveFont(float) is what applies the
                // requested point size.
                font = Font.createFont(Font.TRUETYPE_FONT, stream).deriveFont(size);
            }
        } catch (Exception e) {
            //If you can't find the font, just use Arial.
            font = new Font("Arial", 0, (int)size);
        }

        this.font = font;
        this.antiAlias = true;
        this.fractionalMetrics = true;
        // The atlas is rendered only after the font and flags are stored; createTexture also fills
        // this.glyphs.
        this.texture = this.createTexture(this.font, this.antiAlias, this.fractionalMetrics, this.glyphs);
    }

    //Renders the glyph atlas and wraps it in a texture; returns null if that fails.
    protected PixelTexture createTexture(Font font, boolean antiAlias, boolean fractionalMetrics, Glyph[] glyphs) {
        var image = this.renderGlyphs(font, antiAlias, fractionalMetrics, glyphs);

        try {
            return new PixelTexture(image);
        } catch (Exception e) {
            e.printStackTrace();
            // A null texture makes drawString return without drawing anything.
            return null;
        }
    }

    //Renders the specified font into glyphs, with the specified parameters to handle anti-aliasing and fractional metrics.
    private BufferedImage renderGlyphs(Font font, boolean antiAlias, boolean fractionalMetrics, Glyph[] glyphs) {
        var size = (int)this.textureSize;
        // Type 2 is BufferedImage.TYPE_INT_ARGB, so glyphs are white pixels with alpha, which
        // glColor4f later tints.
        var image = new BufferedImage(size, size, 2);
        var graphics = (Graphics2D)image.getGraphics();
        graphics.setFont(font);
        graphics.setColor(new Color(255, 255, 255, 0));
        graphics.fillRect(0, 0, size, size);
        graphics.setColor(Color.WHITE);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        var metrics = graphics.getFontMetrics();
        var rowHeight = 0;
        // Rows start at y 1, which leaves a one-pixel top margin.
        var posY = 1;
        var posX = 0;

        for (var i = 0; i < glyphs.length; ++i) {
            char c = (char)i;
            var glyph = new Glyph(this);
            Rectangle2D rect = metrics.getStringBounds(String.valueOf(c), graphics);
            //Each glyph cell gets 8 pixels of extra width as padding.
            glyph.width = rect.getBounds().width + 8;
            glyph.height = rect.getBounds().height;
            // Shelf packing: when a cell would reach the right edge, a new row starts below the
            // tallest cell of the current row. For example, with size 1048, posX 1040 and a cell
            // 18 wide, 1058 >= 1048, so the glyph moves to x 0.
            if (posX + glyph.width >= size) {
                posX = 0;
                posY += rowHeight;
                rowHeight = 0;
            }

            if (glyph.height > rowHeight) {
                rowHeight = glyph.height;
            }

            glyph.x = posX;
            glyph.y = posY;

            if (glyph.height > this.lineHeight) {
                this.lineHeight = glyph.height;
            }

            glyphs[i] = glyph;
            // Each character is drawn 2 pixels into its cell, with its baseline at the ascent
            // below the row top.
            graphics.drawString(String.valueOf(c), posX + 2, posY + metrics.getAscent());
            posX += glyph.width;
        }

        return image;
    }

    //Draws a single glyph from the atlas at the given position.
    protected void drawGlyph(Glyph[] glyphs, char c, float x, float y) {
        try {
            // Any failure is printed and only that glyph is skipped, so the surrounding
            // glBegin/glEnd pair stays intact.
            this.drawQuad(x, y, glyphs[c].width, glyphs[c].height, glyphs[c].x, glyphs[c].y, glyphs[c].width, glyphs[c].height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //Emits six vertices covering the quad, with texture coordinates scaled from atlas pixels.
    private void drawQuad(float x, float y, float width, float height, float u, float v, float uWidth, float vHeight) {
        var texU = u / this.textureSize;
        var texV = v / this.textureSize;
        var texWidth = uWidth / this.textureSize;
        var texHeight = vHeight / this.textureSize;
        // Two triangles are drawn: top-right, top-left, bottom-left, then bottom-left,
        // bottom-right, top-right. Each vertex is paired with the matching atlas corner. For
        // example, u 524 on the 1048 atlas gives texU 0.5.
        GL11.glTexCoord2f(texU + texWidth, texV);
        GL11.glVertex2d(x + width, y);
        GL11.glTexCoord2f(texU, texV);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2f(texU, texV + texHeight);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f(texU, texV + texHeight);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f(texU + texWidth, texV + texHeight);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2f(texU + texWidth, texV);
        GL11.glVertex2d(x + width, y);
    }

    //Draws the text from the atlas at half the atlas's size, in an ARGB colour (no alpha given is opaque).
    public void drawString(String text, float x, float y, int color) {
        if (this.texture == null) {
            return;
        }
        // A colour whose alpha is below 4 is made opaque. For example, 0x00FF0000 becomes
        // 0xFFFF0000, and so does 0x03FF0000.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        GL11.glPushMatrix();
        // The half scale here is undone for positions by doubling x and y below, so callers pass
        // screen units while glyphs appear at half their atlas pixel size.
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.texture.getTextureId());
        GL11.glBegin(GL11.GL_TRIANGLES);
        float drawX = x * 2.0F;
        for (char c : text.toCharArray()) {
            // Characters at 256 or above have no atlas cell and are skipped, adding no width.
            if (c < this.glyphs.length) {
                this.drawGlyph(this.glyphs, c, drawX, y * 2.0F);
                // The advance drops the 8 pixels of cell padding added in renderGlyphs.
                drawX += this.glyphs[c].width - 8 + this.spacing;
            }
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    public int getCenterOffset(String s) {
        return this.getCenterOffset();
    }

    public int getCenterOffset() {
        // The string argument of the other overload is ignored. For example, lineHeight 20 gives
        // (20 - 8) / 2 = 6.
        return (this.lineHeight - 8) / 2;
    }

    public int getStringWidth(String s) {
        int width = 0;
        char[] chars = s.toCharArray();
        int count = chars.length;

        for (int index = 0; index < count; ++index) {
            char c = chars[index];
            if (c < this.glyphs.length && c >= 0) {
                width += this.glyphs[c].width - 8 + this.spacing;
            }
        }

        // The result is halved to match drawString's half scale. For example, cells 18 and 14 wide
        // give (10 + 6) / 2 = 8.
        return width / 2;
    }

    public boolean isAntiAlias() {
        return this.antiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        // The atlas is rebuilt only when the flag actually changes.
        if (this.antiAlias != antiAlias) {
            this.antiAlias = antiAlias;
            this.texture = this.createTexture(this.font, antiAlias, this.fractionalMetrics, this.glyphs);
        }

    }

    public boolean isFractionalMetrics() {
        return this.fractionalMetrics;
    }

    public void setFractionalMetrics(boolean fractionalMetrics) {
        if (this.fractionalMetrics != fractionalMetrics) {
            this.fractionalMetrics = fractionalMetrics;
            this.texture = this.createTexture(this.font, this.antiAlias, fractionalMetrics, this.glyphs);
        }

    }

    public Font getFont() {
        return this.font;
    }

    public void setFont(Font font) {
        this.font = font;
        // Unlike the flag setters, this always renders the atlas again, even for the same font.
        this.texture = this.createTexture(font, this.antiAlias, this.fractionalMetrics, this.glyphs);
    }
}
