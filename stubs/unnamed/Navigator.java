// Stand-in for the game engine's path navigator of a mob: the path it follows, if any.
package unnamed;

public class Navigator {
    private final Entity mob;
    public PathIterator path;
    public boolean avoidSun = true;

    public Navigator(Entity mob) {
        this.mob = mob;
    }

    public boolean noPath() {
        return this.path == null || this.path.isFinished();
    }

    public boolean isDone() {
        return this.noPath();
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.path = this.mob.worldObj.findPath(this.mob, MathHelper.floor(x), (int) y, MathHelper.floor(z), 16.0F, true, false, false, true);
        return this.path != null;
    }

    public boolean setPath(Entity3 target, double speed) {
        return this.moveTo(target.posX, target.posY, target.posZ, speed);
    }

    public void setAvoidSun(boolean avoidSun) {
        this.avoidSun = avoidSun;
    }

    public boolean tryMoveToEntity(Entity3 target, double speed) {
        return this.setPath(target, speed);
    }

    public void clearPath() {
        this.path = null;
    }

    // Whether a place is one the mob may go to: inside its home range, where it has one.
    public boolean isPositionValid(int x, int y, int z) {
        return !(this.mob instanceof CreatureEntity) || ((CreatureEntity) this.mob).isPositionSafe(x, y, z);
    }
}
