/*
 * Drives a dab emote whose whole run is timed by the 1000 ms cooldown handed to Emote, while two
 * 250 ms cooldowns shape its start and end. Each render call first derives one progress value,
 * then scales every head, body and arm angle by it, so 0 is the neutral pose and 1 the full dab.
 * tick does nothing, so all motion comes from render.
 */
package unnamed;

public class DabAnimation extends Emote {
    private final Cooldown dabCooldown;
    private final Cooldown resetCooldown;

    public DabAnimation() {
        super("Dab", new Cooldown(1000L));
        this.dabCooldown = new Cooldown(250L);
        this.resetCooldown = new Cooldown(250L);
        // The intro cooldown is started at construction, so its timing is counted from when the
        // emote object is created.
        this.dabCooldown.reset();
    }

    @Override
    public void tick(Entity2 entity, float tickTime) {}

    @Override
    public void render(Entity2 entity, ArmPose pose, float tickTime) {
        float progress = 1.0F;
        // While the emote has run for less than the intro duration, progress follows the intro
        // cooldown; once the remaining time fits inside the reset duration, it follows the reset
        // cooldown in reverse; between the two it stays at 1.
        if ((float)this.dabCooldown.getDuration() > this.timer.getElapsed()) {
            progress = this.dabCooldown.tick();
        } else if ((float)this.timer.getClampedRemaining() <= this.resetCooldown.getDuration()) {
            // Starting the reset only once keeps later frames from restarting it.
            if (!this.resetCooldown.isStarted()) {
                this.resetCooldown.reset();
            }

            progress = 1.0F - this.resetCooldown.tick();
        }

        pose.head.rotateAngleX = (float)Math.toRadians((double)(-90.0F * progress));
        pose.head.rotateAngleZ = (float)Math.toRadians((double)(-35.0F * progress));
        pose.body.rotateAngleX = (float)Math.toRadians((double)(15.0F * progress));
        pose.body.rotateAngleZ = (float)Math.toRadians((double)(15.0F * progress));
        pose.body.rotateAngleY = (float)Math.toRadians((double)(-110.0F * progress));
        float yaw = entity.rotationYaw;
        float yawDelta = entity.rotationYaw - entity.prevRotationYaw;
        // Arms blend from the entity's own rotation toward the fixed dab angles as progress grows
        pose.leftArm.rotateAngleX = (float)Math.toRadians((double)(-yaw * progress)) + (float)Math.toRadians((double)(45.0F * progress + yaw));
        // The two terms sum to 35p minus yawDelta times (1 − p), so with a yawDelta of 10 this
        // gives −10° at p = 0 and 35° at p = 1.
        pose.leftArm.rotateAngleZ = (float)Math.toRadians((double)(yawDelta * progress)) + (float)Math.toRadians((double)(35.0F * progress - yawDelta));
        pose.rightArm.rotateAngleX = (float)Math.toRadians((double)(-yaw * progress)) + (float)Math.toRadians((double)(45.0F * progress + yaw));
        pose.rightArm.rotateAngleZ = (float)Math.toRadians((double)(yawDelta * progress)) + (float)Math.toRadians((double)(35.0F * progress - yawDelta));
    }
}
