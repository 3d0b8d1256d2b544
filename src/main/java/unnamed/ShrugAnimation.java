/*
 * A shrug emote that, on each render, sets the arms' X rotation to -0.2 and the body's and head's
 * to 0.05, each times the timer's tick value.
 */
package unnamed;

public class ShrugAnimation extends Emote {
    public ShrugAnimation()  {
        super("Shrug", new IntervalTimer(500L));
    }

    @Override
    public void render(Entity2 entity, ArmPose args, float partialTick) {
        // tick() is called once per part, so each of the four angles takes the value from its own
        // call.
        args.leftArm.rotateAngleX = -0.2f * timer.tick();
        args.rightArm.rotateAngleX = -0.2f * timer.tick();
        args.body.rotateAngleX = 0.05f *  timer.tick();
        args.head.rotateAngleX = 0.05f * timer.tick();
    }

    /**
     * Does nothing, so all motion comes from render.
     */
    @Override
    public void tick(Entity2 entity, float partialTick) {

    }
}
