/*
 * Holds a path as a fixed array of grid points and walks it with a cursor index checked against a
 * length field, which setLength can change apart from the array size. Callers advance, test
 * isFinished and turn nodes into entity-centred positions.
 */
package unnamed;

public class PathIterator {
    private final GridPoint[] nodes;
    private int index;
    private int length;

    public PathIterator(GridPoint[] gridPoints) {
        this.nodes = gridPoints;
        this.length = gridPoints.length;
    }

    public void advance() {
        this.index++;
    }

    public boolean isFinished() {
        return this.index >= this.length;
    }

    public GridPoint getLastNode() {
        // Reads the length field, not the array size, so a shortened path reports its shortened
        // end.
        return length > 0 ? this.nodes[this.length - 1] : null;
    }

    public GridPoint getNode(int i) {
        return this.nodes[i];
    }

    public int getLength() {
        return this.length;
    }

    public void setLength(int i) {
        this.length = i;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public Vec3 getBoundsAt(Entity3 entity, int nodeIndex) {
        // The int cast covers only width + 1 before halving: width 0.6 gives (int)1.6 = 1 and an
        // offset of 0.5, width 1.5 gives 1.0.
        return Vec3.create(this.nodes[nodeIndex].x + (int) (entity.width + 1.0f) * 0.5, this.nodes[nodeIndex].y, this.nodes[nodeIndex].z + (int) (entity.width + 1.0f) * 0.5);
    }

    public Vec3 getCurrentBounds(Entity3 entity) {
        return this.getBoundsAt(entity, this.index);
    }

    public boolean matches(PathIterator pathIterator) {
        if (pathIterator == null) {
            return false;
        }
        // Compares the whole arrays, ignoring length and index.
        if (pathIterator.nodes.length != this.nodes.length) {
            return false;
        }
        for (int j = 0; j < this.nodes.length; ++j) {
            if (this.nodes[j].x == pathIterator.nodes[j].x && this.nodes[j].y == pathIterator.nodes[j].y && this.nodes[j].z == pathIterator.nodes[j].z) continue;
            return false;
        }
        return true;
    }

    public boolean isLastAt(Vec3 vec3) {
        GridPoint p = this.getLastNode();
        // Only x and z are compared, with the point truncated to int.
        return p == null ? false : p.x == (int)vec3.x && p.z == (int)vec3.z;
    }
}
