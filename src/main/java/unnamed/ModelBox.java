/*
 * Draws a textured box whose faces come from a rectangle of a texture. The constructor turns texel
 * offsets and sizes into texture coordinates. render moves the GL matrix to the box position,
 * swaps the coordinates when the layout asks for flipping, calls drawBox and then moves back.
 * drawBox builds the solid from a front quad, a back quad and one thin strip per texel column and
 * row, so each side shows the colour of the texel it borders. Each face is sent as its own
 * Tessellator batch with one normal.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ModelBox {
    /**
     * Layout that supplies the texture width and height and the two flip flags read by render.
     */
    private TextureLayout textureSize = null;
    private int textureU = 0;
    private int textureV = 0;
    private float posX = 0.0F;
    private float posY = 0.0F;
    private float posZ = 0.0F;
    private int sizeX = 0;
    private int sizeY = 0;
    private int sizeZ = 0;
    private float scale = 0.0F;
    /**
     * uScale and vScale hold the start coordinates of the box's texture rectangle, and uEnd and
     * vEnd hold the end ones, each as a fraction of the layout size.
     */
    private float uScale = 0.0F;
    private float vScale = 0.0F;
    private float uEnd = 0.0F;
    private float vEnd = 0.0F;

    public ModelBox(TextureLayout textureSize, int textureU, int textureV, float posX, float posY, float posZ, int sizeX, int sizeY, int sizeZ, float scale) {
        this.textureSize = textureSize;
        this.textureU = textureU;
        this.textureV = textureV;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.scale = scale;

        // Each range starts at the texel offset and spans sizeX texels across and sizeY texels
        // down; sizeZ is not part of the texture rectangle and only sets the depth in render.
        this.uScale = textureU / textureSize.width;
        this.vScale = textureV / textureSize.height;
        this.uEnd = (textureU + sizeX) / textureSize.width;
        this.vEnd = (textureV + sizeY) / textureSize.height;
    }

    public void render(Tessellator tessellator, float factor) {
        // The offset is scaled by factor, and the matching negative translate at the end undoes it
        // instead of pushing and popping the matrix, so nothing in between may leave the matrix
        // changed.
        GL11.glTranslatef(posX * factor, posY * factor, posZ * factor);

        float u0 = uScale;
        float u1 = uEnd;
        float v0 = vScale;
        float v1 = vEnd;

        // A flip swaps start and end, which makes dtu or dtv negative in drawBox; the image is
        // then mirrored while abs keeps the size positive.
        if (textureSize.flipU) {
            u0 = uEnd;
            u1 = uScale;
        }

        if (textureSize.flipV) {
            v0 = vEnd;
            v1 = vScale;
        }

        // Only the depth is scaled by factor here; drawBox derives width and height from the
        // texture span, so those two do not depend on factor.
        drawBox(tessellator, u0, v0, u1, v1, sizeX, sizeY, factor * sizeZ, textureSize.width, textureSize.height);

        GL11.glTranslatef(-posX * factor, -posY * factor, -posZ * factor);
    }

    /**
     * Static, so it can draw any texture rectangle; u0, v0, u1 and v1 are the corner coordinates
     * in the order they should appear, and depth is the thickness along Z.
     */
    public static void drawBox(Tessellator tessellator, float u0, float v0, float u1, float v1, int sizeX, int sizeY, float depth, float textureWidth, float textureHeight) {
        // The minimum keeps a zero or negative depth from putting the front and back quads in the
        // same plane.
        if (depth < 0.000625F) {
            depth = 0.000625F;
        }

        float dtu = u1 - u0;
        float dtv = v1 - v0;

        // Turns a texture span back into a model size at 16 texels per unit: a span of 0.25 on a
        // 64-wide texture is 16 texels and gives a width of 1.0.
        double width = MathHelper.abs(dtu) * (textureWidth / 16.0F);
        double height = MathHelper.abs(dtv) * (textureHeight / 16.0F);

        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 0.0F, -1.0F);
        // Front face at z = 0, facing -Z; the back face below reuses the same corners at z = depth
        // in reverse order so that it faces +Z.
        tessellator.addVertexWithUV(0.0, 0.0, 0.0, u0, v0);
        tessellator.addVertexWithUV(width, 0.0, 0.0, u1, v0);
        tessellator.addVertexWithUV(width, height, 0.0, u1, v1);
        tessellator.addVertexWithUV(0.0, height, 0.0, u0, v1);
        tessellator.draw();

        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 0.0F, 1.0F);
        tessellator.addVertexWithUV(0.0, height, depth, u0, v1);
        tessellator.addVertexWithUV(width, height, depth, u1, v1);
        tessellator.addVertexWithUV(width, 0.0, depth, u1, v0);
        tessellator.addVertexWithUV(0.0, 0.0, depth, u0, v0);
        tessellator.draw();

        // Half a texel in texture coordinates, added so each strip samples the centre of its texel
        // and not its edge; a sizeX or sizeY of zero gives a non-finite float here without an
        // exception, and the matching loops then draw no strips.
        float tsx = 0.5F * dtu / sizeX;
        float tsy = 0.5F * dtv / sizeY;

        tessellator.startDrawingQuads();
        tessellator.setNormal(-1.0F, 0.0F, 0.0F);
        for (int i = 0; i < sizeX; i++) {
            float frac = (float) i / sizeX;
            // Example: u0 = 0, dtu = 0.25 and sizeX = 4 give tsx = 0.03125; for i = 1, frac = 0.25
            // and texCoord = 0.0625 + 0.03125 = 0.09375, the middle of the second texel column.
            // All four corners share this coordinate, so the strip shows a single texel colour.
            float texCoord = u0 + dtu * frac + tsx;
            tessellator.addVertexWithUV(frac * width, 0.0, depth, texCoord, v0);
            tessellator.addVertexWithUV(frac * width, 0.0, 0.0, texCoord, v0);
            tessellator.addVertexWithUV(frac * width, height, 0.0, texCoord, v1);
            tessellator.addVertexWithUV(frac * width, height, depth, texCoord, v1);
        }
        tessellator.draw();

        tessellator.startDrawingQuads();
        tessellator.setNormal(1.0F, 0.0F, 0.0F);
        for (int i = 0; i < sizeX; i++) {
            float frac = (float) i / sizeX;
            float texCoord = u0 + dtu * frac + tsx;
            // The +X strips sit on the right edge of each column, so the last one closes the box
            // at x = width, while the -X strips above sit on the left edge, starting at x = 0.
            float nextFrac = frac + 1.0F / sizeX;
            tessellator.addVertexWithUV(nextFrac * width, height, depth, texCoord, v1);
            tessellator.addVertexWithUV(nextFrac * width, height, 0.0, texCoord, v1);
            tessellator.addVertexWithUV(nextFrac * width, 0.0, 0.0, texCoord, v0);
            tessellator.addVertexWithUV(nextFrac * width, 0.0, depth, texCoord, v0);
        }
        tessellator.draw();

        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        for (int i = 0; i < sizeY; i++) {
            float frac = (float) i / sizeY;
            float texCoord = v0 + dtv * frac + tsy;
            float nextFrac = frac + 1.0F / sizeY;
            // Rows mirror the columns along Y: the +Y strips use each row's far edge (nextFrac)
            // and the -Y strips below use its near edge (frac), both sampling v at the row centre.
            tessellator.addVertexWithUV(0.0, nextFrac * height, 0.0, u0, texCoord);
            tessellator.addVertexWithUV(width, nextFrac * height, 0.0, u1, texCoord);
            tessellator.addVertexWithUV(width, nextFrac * height, depth, u1, texCoord);
            tessellator.addVertexWithUV(0.0, nextFrac * height, depth, u0, texCoord);
        }
        tessellator.draw();

        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, -1.0F, 0.0F);
        for (int i = 0; i < sizeY; i++) {
            float frac = (float) i / sizeY;
            float texCoord = v0 + dtv * frac + tsy;
            tessellator.addVertexWithUV(width, frac * height, 0.0, u1, texCoord);
            tessellator.addVertexWithUV(0.0, frac * height, 0.0, u0, texCoord);
            tessellator.addVertexWithUV(0.0, frac * height, depth, u0, texCoord);
            tessellator.addVertexWithUV(width, frac * height, depth, u1, texCoord);
        }
        tessellator.draw();
    }
}
