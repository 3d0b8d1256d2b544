/*
 * Block particle entity that assigns the given width, height and depth to its fields after the
 * superclass constructor runs.
 */
package unnamed;

public class ResizableEntity extends BlockParticleEntity {
    public ResizableEntity(World world, double x, double y, double z, double width, double height, double depth, Block block, int metadata) {
        super(world, x, y, z, width, height, depth, block, metadata);
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}
