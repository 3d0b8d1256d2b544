package unnamed;

public class ShrugAnimation extends Emote {
    public ShrugAnimation()  {
        super("Shrug", new IntervalTimer(500L));
    }

    @Override
    public void render(Entity2 entity, ArmPose args, float partialTick) {
        args.leftArm.rotateAngleX = -0.2f * owner.tick();
        args.rightArm.rotateAngleX = -0.2f * owner.tick();
        args.body.rotateAngleX = 0.05f *  owner.tick();
        args.head.rotateAngleX = 0.05f * owner.tick();
    }

    @Override
    public void tick(Entity2 entity, float partialTick) {

    }
}
