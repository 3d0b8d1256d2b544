/*
 * Waves the right arm during a 2000 ms emote. While the emote's elapsed time is under 250 ms the
 * arm rises, and in its last 250 ms it lowers. Between those, the 500 ms sway timer swings it
 * sideways.
 */
package unnamed;

public class WaveAnimation extends Emote {
    private final CountdownTimer raiseTimer = new CountdownTimer(250L);
    private final CountdownTimer lowerTimer = new CountdownTimer(250L);
    private final IntervalTimer swayTimer = new IntervalTimer(500L);

    public WaveAnimation() {
        super("Wave", new CountdownTimer(2000L));
        raiseTimer.reset();
    }

    @Override
    public void tick(Entity2 entity, float partialTicks) {
    }

    @Override
    public void render(Entity2 entity, ArmPose armPose, float partialTicks) {
        float f = 1.0F;
        float f1 = 0.5F;

        if (raiseTimer.getDuration() > timer.getElapsed()) {
            f = raiseTimer.tick();
        } else if (timer.getClampedRemaining() <= lowerTimer.getDuration()) {
            if (!lowerTimer.isStarted()) {
                lowerTimer.reset();
            }

            f = 1.0F - lowerTimer.tick();
        } else {
            if (!swayTimer.isStarted()) {
                swayTimer.startAt(125.0F);
                swayTimer.force();
            }

            f1 = swayTimer.tick();
        }

        // With f at 1 the arm is pitched to -150 degrees. A yaw of 40*f1-20 gives 0 at the default
        // f1 of 0.5, so the arm is not swung while rising or lowering; f1 of 0 or 1 gives -20 or
        // 20 degrees.
        armPose.rightArm.rotateAngleX = (float) Math.toRadians(-150.0F * f);
        armPose.rightArm.rotateAngleY = (float) Math.toRadians(40.0F * f1 - 20.0F);
    }
}
