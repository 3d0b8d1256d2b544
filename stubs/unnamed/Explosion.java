// Stand-in for the game engine's explosion: where it is and the living entity that set it off, if any; its size,
// whether it sets fires and whether it breaks blocks.
package unnamed;

public class Explosion {
    public final World world;
    public final double x;
    public final double y;
    public final double z;
    private final ChunkCache placedBy;

    public Explosion(World world, double x, double y, double z, ChunkCache placedBy) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.placedBy = placedBy;
    }

    public ChunkCache getPlacedBy() {
        return this.placedBy;
    }

    public float size;
    public boolean isFlaming;
    public boolean isSmoking;
}
