package unnamed;

/**
 * Posted by the game each frame while it draws the world, with the camera's matrices set, so that the
 * client can draw into the world.
 */
public class RenderWorldEvent extends StructureComponentBase {
    private final float partialTicks;

    public RenderWorldEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }
}
