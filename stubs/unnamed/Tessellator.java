// Stand-in for the game engine's vertex batcher: collects vertices and draws them in GL immediate mode.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    private final List<double[]> vertices = new ArrayList<>();
    private int mode;
    private Integer color;

    public void startDrawingQuads() {
        this.startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing(int mode) {
        this.mode = mode;
        this.color = null;
        this.vertices.clear();
    }

    public void setColorOpaqueInt(int color) {
        this.color = color;
    }

    public void addVertex(double x, double y, double z) {
        this.vertices.add(new double[] {x, y, z});
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        this.vertices.add(new double[] {x, y, z, u, v});
    }

    public void draw() {
        if (this.color != null) {
            GL11.glColor4ub((byte) (this.color >> 16), (byte) (this.color >> 8), (byte) (int) this.color, (byte) 255);
        }
        GL11.glBegin(this.mode);
        for (double[] vertex : this.vertices) {
            if (vertex.length == 5) {
                GL11.glTexCoord2d(vertex[3], vertex[4]);
            }
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        this.vertices.clear();
    }
}
