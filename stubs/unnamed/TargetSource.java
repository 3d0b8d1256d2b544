// Stand-in for the game engine's tamed mob: the owner it has (getTarget), if any, and whether it may attack an entity.
package unnamed;

public class TargetSource extends EntityLiving {
    public ChunkCache owner;

    public TargetSource(World world) {
        super(world);
    }

    public boolean hasTarget() {
        return this.owner != null;
    }

    public ChunkCache getTarget() {
        return this.owner;
    }

    public boolean canAttack(ChunkCache target, ChunkCache owner) {
        return target != owner;
    }
}
