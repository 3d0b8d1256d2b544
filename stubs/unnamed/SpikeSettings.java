// Stand-in for one of the game engine's trees; it places nothing here.
package unnamed;

public class SpikeSettings extends TreeFeature {
    public SpikeSettings(boolean notify) {
        super(notify);
    }
}
