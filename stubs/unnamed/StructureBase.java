// Stand-in for the game engine's structure: its pieces, the box around them, its height, and its building
// into the world box by box, as the game does chunk by chunk.
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class StructureBase {
    protected final List components = new LinkedList();
    protected BoundingBox3 boundingBox;
    public int chunkX;
    public int chunkZ;

    public StructureBase() {
    }

    public StructureBase(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public List getComponents() {
        return this.components;
    }

    protected void updateBounds() {
        this.boundingBox = null;
        for (Object piece : this.components) {
            BoundingBox3 box = ((StructureStart) piece).boundingBox;
            if (this.boundingBox == null) {
                this.boundingBox = new BoundingBox3(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
            } else {
                this.boundingBox.expandTo(box);
            }
        }
    }

    /** Moves the structure up or down so that its bottom lies at a random height from minY to maxY. */
    protected void placeInWorld(World world, Random random, int minY, int maxY) {
        int shift = minY + random.nextInt(maxY - minY + 1) - this.boundingBox.minY;
        this.boundingBox.offset(0, shift, 0);
        for (Object piece : this.components) {
            ((StructureStart) piece).boundingBox.offset(0, shift, 0);
        }
    }

    public void generateStructure(World world, Random random, BoundingBox3 box) {
        for (Object piece : this.components) {
            if (((StructureStart) piece).boundingBox.intersects(box)) {
                ((StructureStart) piece).addComponentParts(world, random, box);
            }
        }
    }
}
