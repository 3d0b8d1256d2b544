/*
 * A MobBase enlarged sixfold in scale and hitbox, with higher health, speed and follow range; its
 * block weight is the position's brightness minus 0.5, positive only above 0.5.
 */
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
        this.getEntityAttribute(Attributes.maxHealth).setBaseValue(100.0D);
        this.getEntityAttribute(Attributes.movementSpeed).setBaseValue(0.5D);
        this.getEntityAttribute(Attributes.followRange).setBaseValue(50.0D);
    }

    @Override
    public float getBlockWeight(int x, int y, int z) {
        return FontHelper.getBrightness(x, y, z) - 0.5F;
    }
}
