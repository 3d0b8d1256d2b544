// Stand-in for the game engine's vertex batcher: collects vertices (with texture coordinates and colour
// where given, moved by the translation) and draws them in GL immediate mode. Each thread batches on
// its own, so that chunks can be compiled on an update thread while the game draws.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    private final ThreadLocal<Batch> batches = ThreadLocal.withInitial(Batch::new);

    // A vertex is x, y, z, u, v, red, green, blue, alpha; NaN where no texture or colour was given.
    private static class Batch {
        final List<double[]> vertices = new ArrayList<>();
        int mode;
        float[] color;
        double xOffset;
        double yOffset;
        double zOffset;
    }

    public void startDrawingQuads() {
        this.startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing(int mode) {
        Batch batch = this.batches.get();
        batch.mode = mode;
        batch.color = null;
        batch.vertices.clear();
    }

    public void setColorRGBAF(float red, float green, float blue, float alpha) {
        this.batches.get().color = new float[] {red, green, blue, alpha};
    }

    public void setColorOpaqueInt(int color) {
        this.setColorRGBAF((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
    }

    public void setColorRGBAInt(int rgb, int alpha) {
        this.setColorRGBAF((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, alpha / 255.0F);
    }

    public void setColor(int red, int green, int blue, int alpha) {
        this.setColorRGBAF(red / 255.0F, green / 255.0F, blue / 255.0F, alpha / 255.0F);
    }

    public void addVertex(double x, double y, double z) {
        this.addVertexWithUV(x, y, z, Double.NaN, Double.NaN);
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        Batch batch = this.batches.get();
        float[] c = batch.color == null ? new float[] {Float.NaN, 0, 0, 0} : batch.color;
        batch.vertices.add(new double[] {x + batch.xOffset, y + batch.yOffset, z + batch.zOffset, u, v, c[0], c[1], c[2], c[3]});
    }

    public void setTranslation(double x, double y, double z) {
        Batch batch = this.batches.get();
        batch.xOffset = x;
        batch.yOffset = y;
        batch.zOffset = z;
    }

    // The engine batches a chunk's vertices otherwise while it compiles one; the stand-in batches all alike.
    public void setRenderingChunk(boolean renderingChunk) {
    }

    /** Orders the quads farthest from the point first, and returns that state. */
    public ChunkCompileTask sortQuads(float x, float y, float z) {
        List<double[]> vertices = this.batches.get().vertices;
        List<List<double[]>> quads = new ArrayList<>();
        for (int i = 0; i + 4 <= vertices.size(); i += 4) {
            quads.add(new ArrayList<>(vertices.subList(i, i + 4)));
        }
        quads.sort(Comparator.comparingDouble(quad -> -distanceSq(quad, x, y, z)));
        vertices.clear();
        quads.forEach(vertices::addAll);
        return new ChunkCompileTask(vertices);
    }

    private static double distanceSq(List<double[]> quad, float x, float y, float z) {
        double[] centre = new double[3];
        for (double[] vertex : quad) {
            for (int axis = 0; axis < 3; axis++) {
                centre[axis] += vertex[axis] / quad.size();
            }
        }
        return (centre[0] - x) * (centre[0] - x) + (centre[1] - y) * (centre[1] - y) + (centre[2] - z) * (centre[2] - z);
    }

    public void restoreState(ChunkCompileTask state) {
        List<double[]> vertices = this.batches.get().vertices;
        vertices.clear();
        vertices.addAll(state.vertices);
    }

    /** Draws the vertices collected and returns how many there were. */
    public int draw() {
        Batch batch = this.batches.get();
        GL11.glBegin(batch.mode);
        for (double[] vertex : batch.vertices) {
            if (!Double.isNaN(vertex[5])) {
                GL11.glColor4d(vertex[5], vertex[6], vertex[7], vertex[8]);
            }
            if (!Double.isNaN(vertex[3])) {
                GL11.glTexCoord2d(vertex[3], vertex[4]);
            }
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        int count = batch.vertices.size();
        batch.vertices.clear();
        return count;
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
