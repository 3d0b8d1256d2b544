// Stand-in for the game engine's vertex batcher: collects vertices (with texture coordinates and colour
// where given) and draws them in GL immediate mode.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    private final List<double[]> vertices = new ArrayList<>();
    private int mode;
    private float[] color;

    public void startDrawingQuads() {
        this.startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing(int mode) {
        this.mode = mode;
        this.color = null;
        this.vertices.clear();
    }

    public void setColorRGBAF(float red, float green, float blue, float alpha) {
        this.color = new float[] {red, green, blue, alpha};
    }

    public void setColorOpaqueInt(int color) {
        this.setColorRGBAF((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
    }

    public void setColorRGBAInt(int rgb, int alpha) {
        this.setColorRGBAF((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, alpha / 255.0F);
    }

    public void addVertex(double x, double y, double z) {
        this.addColor();
        this.vertices.add(new double[] {x, y, z});
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        this.addColor();
        this.vertices.add(new double[] {x, y, z, u, v});
    }

    // The colour goes before each vertex that it tints.
    private void addColor() {
        if (this.color != null) {
            this.vertices.add(new double[] {this.color[0], this.color[1], this.color[2], this.color[3]});
        }
    }

    public void draw() {
        GL11.glBegin(this.mode);
        for (double[] vertex : this.vertices) {
            if (vertex.length == 4) {
                GL11.glColor4d(vertex[0], vertex[1], vertex[2], vertex[3]);
                continue;
            }
            if (vertex.length == 5) {
                GL11.glTexCoord2d(vertex[3], vertex[4]);
            }
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        this.vertices.clear();
    }

    public void setColorOpaqueF(float red, float green, float blue) {
        this.setColorRGBAF(red, green, blue, 1.0F);
    }

    // The stand-in draws unlit: it keeps no normals and no light-map brightness.
    public void setNormal(float x, float y, float z) {
    }

    public void setBrightness(int brightness) {
    }
}
