// Stand-in for the game engine's saved vertex state: the vertices of a chunk's translucent pass, in
// the order sorted for one viewer, kept so that the pass can be drawn again without a rebuild.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkCompileTask {
    final List<double[]> vertices;

    ChunkCompileTask(List<double[]> vertices) {
        this.vertices = new ArrayList<>(vertices);
    }

    public void merge(ChunkCompileTask other) {
        this.vertices.addAll(other.vertices);
    }
}
