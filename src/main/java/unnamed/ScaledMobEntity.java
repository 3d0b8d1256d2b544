package unnamed;

public class ScaledMobEntity extends MobBase {
    public ScaledMobEntity(World world) {
        super(world);
        this.scale *= 6.0F;
        this.setSize(this.width * 6.0F, this.height * 6.0F);
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5D);
        this.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(50.0D);
    }

    @Override
    public float getPathWeight(int x, int y, int z) {
        return FontHelper.getBrightness(x, y, z) - 0.5F;
    }
}
