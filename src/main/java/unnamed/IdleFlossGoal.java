/*
 * Plays the entity's floss animation while its navigator has no path: starting the goal switches
 * the animation on, and resetting switches it off.
 */
package unnamed;

public class IdleFlossGoal extends Goal {

    private CreatureEntity target;

    public IdleFlossGoal(CreatureEntity target) {
        this.target = target;
    }

    @Override
    public boolean shouldExecute() {
        return target.navigator.noPath();
    }

    @Override
    public void startExecuting() {
        target.getFlossAnimation().setActive(true);
    }

    @Override
    public void resetTask() {
        target.getFlossAnimation().setActive(false);
    }
}
