// Stand-in for the game engine's boss that a world's decorator places at its origin.
package unnamed;

public class BossEntity extends ChunkCache {
    public BossEntity(World world) {
        super(world);
    }
}
