// Stand-in for the game engine's mob: a living entity that the game's AI moves.
package unnamed;

public class EntityLiving extends ChunkCache {
    public EntityLiving() {
    }

    public EntityLiving(World world) {
        super(world);
    }
}
