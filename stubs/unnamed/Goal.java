// Stand-in for the game engine's AI task of a mob: whether it starts and goes on, and its start, tick and end.
// The goals name each of these hooks in several ways; each name passes on to the next, so that a goal may
// override any of them. Made with a mob (Goal(Entity)), it is also the engine's door goal: it starts when a
// door stands on the next points of the mob's path (block, blockX, blockY, blockZ).
package unnamed;

public abstract class Goal {
    private int flags;
    protected Entity entity;
    protected Block block;
    protected int blockX;
    protected int blockY;
    protected int blockZ;

    public Goal() {
    }

    public Goal(Entity entity) {
        this.entity = entity;
    }

    public boolean shouldExecute() {
        return this.canUse();
    }

    public boolean canUse() {
        return this.entity != null ? this.findDoor() : this.canStart();
    }

    public boolean canStart() {
        return this.acquireTarget();
    }

    public boolean acquireTarget() {
        return false;
    }

    public boolean continueExecuting() {
        return this.shouldContinue();
    }

    public boolean shouldContinue() {
        return this.canContinue();
    }

    public boolean canContinue() {
        return this.shouldExecute();
    }

    public void startExecuting() {
        this.start();
    }

    public void start() {
    }

    public void resetTask() {
        this.stop();
    }

    public void stop() {
    }

    public void updateTask() {
        this.tick();
    }

    public void tick() {
        this.update();
    }

    public void update() {
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setMutexBits(int flags) {
        this.setFlags(flags);
    }

    public void setMutex(int flags) {
        this.setFlags(flags);
    }

    // A door on the current or next point of the mob's path, within 1.5 blocks of it.
    private boolean findDoor() {
        PathIterator path = this.entity instanceof ChunkCache ? ((ChunkCache) this.entity).getNavigator().path : null;
        for (int i = path == null ? 0 : path.getIndex(); path != null && i < Math.min(path.getIndex() + 2, path.getLength()); i++) {
            GridPoint point = path.getNode(i);
            if (this.entity.getDistanceSq(point.x + 0.5, point.y, point.z + 0.5) <= 2.25
                    && this.entity.worldObj.getBlock(point.x, point.y, point.z) instanceof DoorBlock) {
                this.block = this.entity.worldObj.getBlock(point.x, point.y, point.z);
                this.blockX = point.x;
                this.blockY = point.y;
                this.blockZ = point.z;
                return true;
            }
        }
        return false;
    }
}
