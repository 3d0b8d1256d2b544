// Stand-in for the game engine's vertex batcher: collects vertices, moved by the translation and
// coloured by the colour set, and draws them in GL immediate mode. Each thread batches on its own,
// so that chunks can be compiled on an update thread while the game draws.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    private final ThreadLocal<Batch> batches = ThreadLocal.withInitial(Batch::new);

    private static class Batch {
        final List<double[]> vertices = new ArrayList<>();
        int mode;
        double color = Double.NaN;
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
        batch.vertices.clear();
        batch.color = Double.NaN;
    }

    public void addVertex(double x, double y, double z) {
        this.addVertexWithUV(x, y, z, Double.NaN, Double.NaN);
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        Batch batch = this.batches.get();
        batch.vertices.add(new double[] {x + batch.xOffset, y + batch.yOffset, z + batch.zOffset, u, v, batch.color});
    }

    public void setColor(int red, int green, int blue, int alpha) {
        this.batches.get().color = (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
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
                int argb = (int) vertex[5];
                GL11.glColor4ub((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (argb >>> 24));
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
}
