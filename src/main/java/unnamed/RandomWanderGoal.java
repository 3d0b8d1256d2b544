/*
 * Walks a creature to a random nearby spot. shouldExecute starts the goal only when the navigator
 * is idle, the creature can move and its own position is valid, and it stores the target it
 * picked. updateTask then keeps sending the navigator toward that point at the given speed until
 * continueExecuting sees navigation done.
 */
package unnamed;

import java.util.Random;

public class RandomWanderGoal extends Goal {
    private CreatureEntity mob;
    private double posX;
    private double posY;
    private double posZ;
    private double speed;
    private Navigator navigator;

    public RandomWanderGoal(CreatureEntity mob, double speed) {
        this.mob = mob;
        this.speed = speed;

        this.navigator = mob.navigator;
        this.setMutex(1);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.navigator.isDone()) {
            return false;
        } else if (!this.mob.canMove()) {
            return false;
        } else if (!navigator.isPositionValid(MathHelper.floor(mob.posX), (int) mob.posY, MathHelper.floor(mob.posZ))) {
            return false;
        } else {
            final Vec3 pos = this.findRandomPosition();
            if (pos == null) {
                return false;
            } else {
                this.posX = pos.x;
                this.posY = pos.y;
                this.posZ = pos.z;
                return true;
            }
        }
    }

    @Override
    public boolean continueExecuting() {
        return !this.mob.getNavigator().isDone();
    }

    @Override
    public void updateTask() {
        this.mob.getNavigator().moveTo(this.posX, this.posY, this.posZ, this.speed);
    }

    private Vec3 findRandomPosition() {
        final Random random = this.mob.getRandom();

        // Tries up to 10 offsets, x and z from -10 to 9 and y from -3 to 2. It accepts the first
        // valid spot whose block weight is not negative; otherwise it returns null and the goal
        // does not start.
        for (int i = 0; i < 10; ++i) {
            int x = MathHelper.floor(this.mob.posX + (double) random.nextInt(20) - 10.0D);
            int y = MathHelper.floor(this.mob.posY + (double) random.nextInt(6) - 3.0D);
            int z = MathHelper.floor(this.mob.posZ + (double) random.nextInt(20) - 10.0D);
            if (navigator.isPositionValid(x, y, z) && this.mob.getBlockWeight(x, y, z) >= 0.0F) {
                return Vec3.of(x, y, z);
            }
        }

        return null;
    }
}
