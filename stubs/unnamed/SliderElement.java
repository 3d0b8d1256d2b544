// Stand-in for the game engine's arrow, which a dispenser shoots: it flies as thrown things do, and whether
// it may be picked up (1) where it lands.
package unnamed;

public class SliderElement extends ThrowableEntity {
    public int sortIndex;

    public SliderElement(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    // The stand-in's arrow stays where it lands.
    @Override
    protected void onImpact(HitResult result) {
    }
}
