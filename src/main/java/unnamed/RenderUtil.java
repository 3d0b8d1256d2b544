/*
 * Static immediate-mode 2D drawing helpers built on GL11 and the game's Tessellator, covering
 * textured quads, filled circles and ring arcs, rounded and bordered rectangles, one-unit lines
 * and scissor boxes. The shape helpers turn texturing off while drawing and back on afterwards.
 * Every helper that enables blending disables it before returning, so callers that need blending
 * must turn it on again. Rounded and bordered rectangles halve the model-view scale and double
 * their coordinates to draw in half units. They undo the scale by multiplying by two rather than
 * by pushing and popping the matrix.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class RenderUtil {
    /**
     * Depth used for the vertices of drawTexturedRect and drawCircle; the ring and arc helpers
     * ignore it and draw at depth 0.
     */
    protected static float zLevel;
    private static final double segmentDegrees = 30.0D;

    /**
     * Draws a textured rectangle at the stored z-value. Args: x, y, u, v, width,
     * height
     */
    public static void drawTexturedRect(float x, float y, float u, float v, int width, int height) {
        // u, v, width and height are pixel values in a 256 by 256 texture, so for example u 64
        // with width 32 maps to texture coordinates 0.25 through 0.375.
        float f6 = 1 / 256f;
        Tessellator tessellator = Tessellator.instance;
        // The four corners start at (x, y+height) and go round the rectangle, each paired with the
        // matching texture corner.
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV((double)(x + 0), (double)(y + height), (double)RenderUtil.zLevel, (double)((float)(u + 0) * f6), (double)((float)(v + height) * f6));
        tessellator.addVertexWithUV((double)(x + width), (double)(y + height), (double)RenderUtil.zLevel, (double)((float)(u + width) * f6), (double)((float)(v + height) * f6));
        tessellator.addVertexWithUV((double)(x + width), (double)(y + 0), (double)RenderUtil.zLevel, (double)((float)(u + width) * f6), (double)((float)(v + 0) * f6));
        tessellator.addVertexWithUV((double)(x + 0), (double)(y + 0), (double)RenderUtil.zLevel, (double)((float)(u + 0) * f6), (double)((float)(v + 0) * f6));
        tessellator.draw();
    }

    /**
     * glScissor takes a bottom-left origin in framebuffer pixels, so y1 is flipped against
     * scaler.getHeight() and every value is multiplied by getLevels(). With levels 2, height 240
     * and box (10,20)-(110,70), the scissor is (20, 340, 200, 100). The scissor only takes effect
     * while GL_SCISSOR_TEST is enabled, and this method does not enable it.
     */
    public static void applyScissor(int x0, int y0, int x1, int y1, MapScaler scaler) {
        int scaled = scaler.getLevels();
        GL11.glScissor(x0 * scaled, (scaler.getHeight() - y1) * scaled, (x1 - x0) * scaled, (y1 - y0) * scaled);
    }
    
    /**
     * Draws a square 2*size wide at (x, y). Its texture coordinates run from 0/size to size/size,
     * so the whole bound texture always fills it. For example, size 16 gives a 32 by 32 quad with
     * coordinates from 0 to 1. A size of 0 makes the coordinates NaN.
     */
    public static void drawTexturedQuad(ResourceLocation res, float size, float x, float y)
    {
        float width = size * 2;
        float height = size * 2;
        float u = 0.0F;
        float v = 0.0F;

        // Only the blend switch is set here; the blend function in effect is whichever one was
        // last set.
        GL11.glEnable(GL11.GL_BLEND);

        GameClient.getInstance().getTextureManager().bindTexture(res);

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(u / size, v / size);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2d(u / size, (v + size) / size);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2d((u + size) / size, (v + size) / size);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2d((u + size) / size, v / size);
        GL11.glVertex2d(x + width, y);
        GL11.glEnd();

        GL11.glDisable(GL11.GL_BLEND);
    }
    
    /**
     * Issues exactly the same blend, bind and GL11 quad calls as drawTexturedQuad, so the output
     * is identical.
     */
    public static void drawTexturedQuadViaRenderer(ResourceLocation res, float size, float x, float y)
    {
        float width = size * 2;
        float height = size * 2;
        float u = 0.0F;
        float v = 0.0F;

        GL11.glEnable(GL11.GL_BLEND);

        GameClient.getInstance().getTextureManager().bindTexture(res);

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(u / size, v / size);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2d(u / size, (v + size) / size);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2d((u + size) / size, (v + size) / size);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2d((u + size) / size, v / size);
        GL11.glVertex2d(x + width, y);
        GL11.glEnd();

        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * The quad is size wide and heightScale tall. Dividing by f, which is half the size, still
     * gives coordinates from 0 to 1, so the whole texture is stretched to fit. For example, size
     * 40 with heightScale 10 squeezes the texture into 40 by 10.
     */
    public static void drawTexturedRectSized(ResourceLocation res, float x, float y, float size, float heightScale)
    {
        float f = size / 2;
        float u = 0.0F;
        float v = 0.0F;

        GL11.glEnable(GL11.GL_BLEND);

        GameClient.getInstance().getTextureManager().bindTexture(res);

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(u / f, v / f);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2d(u / f, (v + f) / f);
        GL11.glVertex2d(x, y + heightScale);
        GL11.glTexCoord2d((u + f) / f, (v + f) / f);
        GL11.glVertex2d(x + size, y + heightScale);
        GL11.glTexCoord2d((u + f) / f, v / f);
        GL11.glVertex2d(x + size, y);
        GL11.glEnd();

        GL11.glDisable(GL11.GL_BLEND);
    }
    
    /**
     * Filled disc drawn as a triangle fan: the centre vertex comes first, then rim vertices every
     * 2π/30 radians (12 degrees).
     */
    public static void drawCircle(double x, double y, double radius)
    {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(GL11.GL_TRIANGLE_FAN);

        tessellator.addVertex(x, y, zLevel);

        double twicePi = Math.PI * 2;
        double increment = twicePi / 30.0D;

        // Starting one step below zero puts the first rim vertex at -12 degrees, the same point as
        // the 348 degree vertex, so the fan closes without a gap.
        for (double angle = -increment; angle < twicePi; angle += increment)
        {
            tessellator.addVertex(x + radius * Math.cos(-angle), y + radius * Math.sin(-angle), zLevel);
        }

        tessellator.draw();

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
    
    /**
     * Fills the ring between radii r1 and r2 with one quad per half degree, from startAngle up to,
     * but not including, maxAngle. Each quad spans angle-0.5 to angle, so 0 to 90 gives 180 quads
     * covering -0.5 to 89.5 degrees. Sine is negated, so on a y-down screen angles turn
     * counterclockwise.
     */
    public static void drawRingArc(final double x, final double y, final double r1, final double r2, final double startAngle, final double maxAngle) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        
        final Tessellator tessellator = Tessellator.instance;
        
        for (double angle = startAngle; angle < maxAngle; angle += 0.5)
        {
            final double radian = Math.PI * angle / 180;
            final double prevRadian = Math.PI * (angle - 0.5) / 180;
            double[] cosSin = {Math.cos(radian) * r1, -Math.sin(radian) * r1, Math.cos(prevRadian) * r1, -Math.sin(prevRadian) * r1};
            double[] cosSin1 = {Math.cos(radian) * r2, -Math.sin(radian) * r2, Math.cos(prevRadian) * r2, -Math.sin(prevRadian) * r2};
            
            // Each quad is started and drawn on its own, so a wide arc costs one Tessellator draw
            // per half degree.
            tessellator.startDrawingQuads();
            tessellator.addVertex(x + cosSin1[0], y + cosSin1[1], 0.0);
            tessellator.addVertex(x + cosSin1[2], y + cosSin1[3], 0.0);
            tessellator.addVertex(x + cosSin[2], y + cosSin[3], 0.0);
            tessellator.addVertex(x + cosSin[0], y + cosSin[1], 0.0);
            tessellator.draw();
        }
        
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
    
    public static void drawRoundedRect(double x, double y, double x2, double y2, double radius, int color) {
        // color is packed as 0xAARRGGBB, so 0x80FF0000 gives alpha 128/255 (about 0.5), red 1, and
        // green and blue 0.
        float f = (float)(color >> 24 & 255) / 255.0F;
        float red = (float)(color >> 16 & 255) / 255.0F;
        float green = (float)(color >> 8 & 255) / 255.0F;
        float blue = (float)(color & 255) / 255.0F;
        
        // Saving GL_CURRENT_BIT keeps the current colour, and glPopAttrib restores it at the end
        // so the glColor4f below does not leak into later draws.
        GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
        // Coordinates are doubled to match the halved scale, but radius is not, so the corners
        // appear on screen at half the given radius.
        GL11.glScaled(0.5D, 0.5D, 0.5D);
        
        x *= 2.0;
        y *= 2.0;
        x2 *= 2.0;
        y2 *= 2.0;
        
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(red, green, blue, f);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glBegin(GL11.GL_POLYGON);
        
        // The four loops trace the top-left, bottom-left, bottom-right and top-right corners in
        // that order, 31 points each in 3 degree steps. For example, the first loop runs from
        // (x+radius, y) to (x, y+radius), and GL_POLYGON joins consecutive corners with straight
        // edges.
        for (int i = 0; i <= 90; i += 3) {
            GL11.glVertex2d(x + radius + Math.sin((double)i * Math.PI / 180.0D) * (radius * -1.0D), y + radius + Math.cos((double)i * Math.PI / 180.0D) * (radius * -1.0D));
        }
        
        for (int i = 90; i <= 180; i += 3) {
            GL11.glVertex2d(x + radius + Math.sin((double)i * Math.PI / 180.0D) * (radius * -1.0D), y2 - radius + Math.cos((double)i * Math.PI / 180.0D) * (radius * -1.0D));
        }
        
        for (int i = 0; i <= 90; i += 3) {
            GL11.glVertex2d(x2 - radius + Math.sin((double)i * Math.PI / 180.0D) * radius, y2 - radius + Math.cos((double)i * Math.PI / 180.0D) * radius);
        }
        
        for (int i = 90; i <= 180; i += 3) {
            GL11.glVertex2d(x2 - radius + Math.sin((double)i * Math.PI / 180.0D) * radius, y + radius + Math.cos((double)i * Math.PI / 180.0D) * radius);
        }
        
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        
        GL11.glScaled(2.0D, 2.0D, 2.0D);
        GL11.glPopAttrib();
    }

    public static void drawArc(final double x, final double y, final double startRadius, final double endRadius, final double startAngle, int nb, final double maxAngle) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);

        // startAngle and maxAngle count segments of 360/nb degrees, and startAngle is wrapped into
        // 0..nb-1 for values down to -nb. With nb 8, startAngle -1 and maxAngle 2, cAngle is 7,
        // and one-degree quads run from 315 up to 404. An nb of 0 turns the bound into NaN, so
        // nothing is drawn.
        double cAngle = (startAngle + nb) % nb;
        final Tessellator renderer = Tessellator.instance;

        // Each quad joins angle-1 to angle, so the first quad reaches one degree before the start.
        for(double angle = 360.0D / nb * cAngle; angle < 360.0D / nb * (cAngle + maxAngle); angle++) {
            final double rad = Math.PI * angle / 180;
            final double lastradian = Math.PI * (angle - 1) / 180;

            double[] aDouble = {Math.cos(rad) * startRadius, -Math.sin(rad) * startRadius, Math.cos(lastradian) * startRadius,
                    -Math.sin(lastradian) * startRadius};
            double[] aDouble1 = {Math.cos(rad) * endRadius, -Math.sin(rad) * endRadius, Math.cos(lastradian) * endRadius,
                    -Math.sin(lastradian) * endRadius};

            renderer.startDrawing(GL11.GL_QUADS);
            renderer.addVertex(x + aDouble1[0], y + aDouble1[1], 0.0);
            renderer.addVertex(x + aDouble1[2], y + aDouble1[3], 0.0);
            renderer.addVertex(x + aDouble[2], y + aDouble[3], 0.0);
            renderer.addVertex(x + aDouble[0], y + aDouble[1], 0.0);
            renderer.draw();
        }

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

    }
    
    public static void drawHorizontalLine(float x, float x2, float y, int color)
    {
        // Endpoints are swapped into order first. The filled rectangle then includes both end
        // columns, so x 5 and x2 2 cover columns 2 through 5.
        if (x2 < x)
        {
            float y2 = x;
            x = x2;
            x2 = y2;
        }

        DrawingHelper.drawRect(x, y, x2 + 1, y + 1, color);
    }

    public static void drawVerticalLine(float x, float y, float y2, int color)
    {
        // After ordering the endpoints, the rectangle covers rows y+1 through y2-1, leaving out
        // both end rows; y 10 and y2 14 fill rows 11 to 13.
        if (y2 < y)
        {
            float f3 = y;
            y = y2;
            y2 = f3;
        }

        DrawingHelper.drawRect(x, y + 1, x + 1, y2, color);
    }

    /**
     * In doubled units, the interior is inset by one and the four edge lines stop two units short
     * of each corner. Single-unit dots sit diagonally inside each corner, so the outer corner
     * units stay empty and the corners look bevelled. For x from 0 to 10 on screen, the top edge
     * covers doubled columns 2 through 17.
     */
    public static void drawBorderedRect(float x, float y, float x2, float y2, int borderColor, int color)
    {
        x *= 2;
        y *= 2;
        x2 *= 2;
        y2 *= 2;

        GL11.glScalef(0.5f, 0.5f, 0.5f);

        DrawingHelper.drawRect(x + 1, y + 1, x2 - 1, y2 - 1, color);
        drawVerticalLine(x, y + 1, y2 - 2, borderColor);
        drawVerticalLine(x2 - 1, y + 1, y2 - 2, borderColor);
        drawHorizontalLine(x + 2, x2 - 3, y, borderColor);
        drawHorizontalLine(x + 2, x2 - 3, y2 - 1, borderColor);
        drawHorizontalLine(x + 1, x + 1, y + 1, borderColor);
        drawHorizontalLine(x2 - 2, x2 - 2, y + 1, borderColor);
        drawHorizontalLine(x2 - 2, x2 - 2, y2 - 2, borderColor);
        drawHorizontalLine(x + 1, x + 1, y2 - 2, borderColor);

        GL11.glScalef(2f, 2f, 2f);
    }

    /**
     * Same half-unit border layout as drawBorderedRect, but the interior is filled by
     * DrawingHelper.drawGradientRect using color and topColor.
     */
    public static void drawBorderedRectEx(float x, float y, float x2, float y2, int borderColor, int color, int topColor)
    {
        x *= 2;
        y *= 2;
        x2 *= 2;
        y2 *= 2;

        GL11.glScalef(0.5f, 0.5f, 0.5f);

        DrawingHelper.drawGradientRect(x + 1, y + 1, x2 - 1, y2 - 1, color, topColor);
        drawVerticalLine(x, y + 1, y2 - 2, borderColor);
        drawVerticalLine(x2 - 1, y + 1, y2 - 2, borderColor);
        drawHorizontalLine(x + 2, x2 - 3, y, borderColor);
        drawHorizontalLine(x + 2, x2 - 3, y2 - 1, borderColor);
        drawHorizontalLine(x + 1, x + 1, y + 1, borderColor);
        drawHorizontalLine(x2 - 2, x2 - 2, y + 1, borderColor);
        drawHorizontalLine(x2 - 2, x2 - 2, y2 - 2, borderColor);
        drawHorizontalLine(x + 1, x + 1, y2 - 2, borderColor);

        GL11.glScalef(2f, 2f, 2f);
    }

    /**
     * Works like applyScissor with a fractional scale, and each product is truncated by the int
     * cast. With scale 1.5, parentHeight 100 and box (3,10)-(13,30), the scissor is (4, 105, 15,
     * 30).
     */
    public static void applyScaledScissor(int x, int y, int x2, int y2, float scaleFactor, int parentHeight) {
        GL11.glScissor(
                (int) (x * scaleFactor),
                (int) ((parentHeight - y2) * scaleFactor),
                (int) ((x2 - x) * scaleFactor),
                (int) ((y2 - y) * scaleFactor)
        );
    }
}
