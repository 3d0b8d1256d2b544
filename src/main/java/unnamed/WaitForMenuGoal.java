/*
 * An AI goal for a living, active, unstuck mob that is not riding. It runs while the target player
 * is within four blocks and has a Container2 open. start clears the mob's path and resetTask drops
 * its attack target.
 */
package unnamed;

public class WaitForMenuGoal extends Goal {
    private MobEntity entity;

    public WaitForMenuGoal(MobEntity entity) {
        this.entity = entity;
        this.setMutexBits(5);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.entity.isAlive()) {
            return false;
        }
        if (this.entity.isRiding()) {
            return false;
        }
        if (!this.entity.isActive) {
            return false;
        }
        if (this.entity.isStuck) {
            return false;
        }

        EntityPlayer entityliving = this.entity.getTarget();

        if (entityliving == null) {
            return false;
        } else if (this.entity.getDistanceSq((Entity) entityliving) > 16D){
            return false;
        } else {
            return entityliving.openContainer instanceof Container2;
        }
    }

    @Override
    public void start() {
        this.entity.getNavigator().clearPath();
    }

    @Override
    public void resetTask() {
        this.entity.setAttackTarget((EntityPlayer) null);
    }
}
