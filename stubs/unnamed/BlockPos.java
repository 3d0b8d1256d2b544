// Stand-in for the game engine's chunk (the name the client's map grid uses for it): its place, its
// world, whether it is loaded and whether it changed since it was last drawn.
package unnamed;

public class BlockPos {
    // Set when a chunk render read light from a lit chunk; the stand-in's chunks keep no light, so no one sets it.
    public static boolean renderedLayer;

    public final World dimension;
    public final int x;
    public final int z;
    public boolean active;
    public boolean dirty;

    public BlockPos(World world, int x, int z) {
        this.dimension = world;
        this.x = x;
        this.z = z;
    }
}
