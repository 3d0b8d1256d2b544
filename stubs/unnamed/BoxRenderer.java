// Stand-in for the game engine's outline drawer: the twelve edges of a box as GL lines.
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Emits the twelve edges as separate GL line pairs; draw takes its colour from the low 24 bits and
 * always draws it opaque.
 */
public class BoxRenderer {
    public static void renderBox(AxisAlignedBB box) {
        double[] xs = {box.minX, box.maxX};
        double[] ys = {box.minY, box.maxY};
        double[] zs = {box.minZ, box.maxZ};
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(GL11.GL_LINES);
        for (int a = 0; a < 2; a++) {
            for (int b = 0; b < 2; b++) {
                tessellator.addVertex(xs[0], ys[a], zs[b]);
                tessellator.addVertex(xs[1], ys[a], zs[b]);
                tessellator.addVertex(xs[a], ys[0], zs[b]);
                tessellator.addVertex(xs[a], ys[1], zs[b]);
                tessellator.addVertex(xs[a], ys[b], zs[0]);
                tessellator.addVertex(xs[a], ys[b], zs[1]);
            }
        }
        tessellator.draw();
    }

    public static void draw(AxisAlignedBB box, int color) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
        renderBox(box);
    }
}
