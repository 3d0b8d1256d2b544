/*
 * Goal that adopts the attack target of the source's own target. canStart must run first, since it
 * caches the target that start hands to the source; start also records the tick count, refusing a
 * restart on the same count.
 */
package unnamed;

public class TargetGoal extends BaseGoal {
    TargetSource source;
    ChunkCache target;
    private int lastCheckTick;

    public TargetGoal(TargetSource source) {
        super(source, false);
        this.source = source;
        setMutexBits(1);
    }

    @Override
    public boolean canStart() {
        if (!source.hasTarget()) {
            return false;
        } else {
            ChunkCache base = source.getTarget();
            if (base == null) {
                return false;
            } else {
                target = base.getAttackTarget();
                // The tick comparison blocks restarts until the count changes; the cached target
                // must also pass isSuitable and canAttack.
                return base.getTickCount() != lastCheckTick && isSuitable(target, false) && source.canAttack(target, base);
            }
        }
    }

    @Override
    public void start() {
        source.setAttackTarget(target);
        ChunkCache entity = source.getTarget();
        if (entity != null) lastCheckTick = entity.getTickCount();
        super.start();
    }
}
