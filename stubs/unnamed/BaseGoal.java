// Stand-in for the game engine's AI goal that picks a target for its mob: whether an entity may be one.
package unnamed;

public abstract class BaseGoal extends Goal {
    protected final ChunkCache owner;
    protected final boolean checkSight;

    public BaseGoal(ChunkCache owner, boolean checkSight) {
        this.owner = owner;
        this.checkSight = checkSight;
    }

    // A living entity other than the mob, seen if the goal looks for sight.
    protected boolean isSuitable(ChunkCache target, boolean includeInvulnerable) {
        return target != null && target != this.owner && target.isAlive() && (!this.checkSight || this.owner.canSee(target));
    }
}
