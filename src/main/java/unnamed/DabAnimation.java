package unnamed;

public class DabAnimation extends Emote {
    private final Cooldown dabCooldown;
    private final Cooldown resetCooldown;

    public DabAnimation() {
        super("Dab", new Cooldown(1000L));
        this.dabCooldown = new Cooldown(250L);
        this.resetCooldown = new Cooldown(250L);
        this.dabCooldown.start();
    }

    @Override
    public void tick(Entity2 entity, float tickTime) {}

    @Override
    public void render(Entity2 entity, ArmPose pose, float tickTime) {
        float progress = 1.0F;
        if ((float)this.dabCooldown.elapsed() > this.owner.getMaxDuration()) {
            progress = this.dabCooldown.progress();
        } else if ((float)this.owner.getCurrentTime() <= this.resetCooldown.elapsed()) {
            if (!this.resetCooldown.isReady()) {
                this.resetCooldown.start();
            }

            progress = 1.0F - this.resetCooldown.progress();
        }

        pose.head.xRot = (float)Math.toRadians((double)(-90.0F * progress));
        pose.head.zRot = (float)Math.toRadians((double)(-35.0F * progress));
        pose.body.xRot = (float)Math.toRadians((double)(15.0F * progress));
        pose.body.zRot = (float)Math.toRadians((double)(15.0F * progress));
        pose.body.yRot = (float)Math.toRadians((double)(-110.0F * progress));
        float yaw = entity.yaw;
        float yawDelta = entity.rotationYaw - entity.prevRotationYaw;
        // Arms blend from the entity's own rotation toward the fixed dab angles as progress grows
        pose.leftArm.xRot = (float)Math.toRadians((double)(-yaw * progress)) + (float)Math.toRadians((double)(45.0F * progress + yaw));
        pose.leftArm.zRot = (float)Math.toRadians((double)(yawDelta * progress)) + (float)Math.toRadians((double)(35.0F * progress - yawDelta));
        pose.rightArm.xRot = (float)Math.toRadians((double)(-yaw * progress)) + (float)Math.toRadians((double)(45.0F * progress + yaw));
        pose.rightArm.zRot = (float)Math.toRadians((double)(yawDelta * progress)) + (float)Math.toRadians((double)(35.0F * progress - yawDelta));
    }
}
