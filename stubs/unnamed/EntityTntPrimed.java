// Stand-in for the game engine's primed TNT: where it is, who lit it and the ticks until it explodes.
package unnamed;

public class EntityTntPrimed extends Entity3 {
    public int fuse = 80;
    public final ChunkCache placedBy;

    public EntityTntPrimed(World world, double x, double y, double z, ChunkCache placedBy) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.placedBy = placedBy;
    }
}
