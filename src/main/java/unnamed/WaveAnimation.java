package unnamed;

public class WaveAnimation extends Emote {
    private final CountdownTimer raiseTimer = new CountdownTimer(250L);
    private final CountdownTimer lowerTimer = new CountdownTimer(250L);
    private final IntervalTimer reloadTimer = new IntervalTimer(500L);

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
            if (!reloadTimer.isStarted()) {
                reloadTimer.startAt(125.0F);
                reloadTimer.force();
            }

            f1 = reloadTimer.tick();
        }

        armPose.rightArm.rotateAngleX = (float) Math.toRadians(-150.0F * f);
        armPose.rightArm.rotateAngleY = (float) Math.toRadians(40.0F * f1 - 20.0F);
    }
}
