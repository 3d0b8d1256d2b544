// Stand-in for the game engine's experience orb: where it is and the experience it is worth.
package unnamed;

public class ExperienceOrb extends Entity3 {
    public final int xpValue;

    public ExperienceOrb(World world, double x, double y, double z, int xpValue) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.xpValue = xpValue;
    }
}
