package unnamed;

/**
 * Posted by the game each frame once the world is drawn, for the HUD to draw over it.
 */
public class RenderEvent extends StructureComponentBase {
    private final MapScaler scaler;

    public RenderEvent(MapScaler scaler) {
        this.scaler = scaler;
    }

    public MapScaler getScaler() {
        return this.scaler;
    }
}
