package unnamed;

public class ShrugAnimation extends Emote {
    public ShrugAnimation()  {
        super("Shrug", new IntervalTimer(500L));
    }

    @Override
    public void render(Entity2 entity, ArmPose args, float partialTick) {
        args.leftArm.rotationX = -0.2f * owner.getSwingProgress();
        args.rightArm.rotationX = -0.2f * owner.getSwingProgress();
        args.body.rotationX = 0.05f *  owner.getSwingProgress();
        args.head.rotationX = 0.05f * owner.getSwingProgress();
    }

    @Override
    public void tick(Entity2 entity, float partialTick) {

    }
}
