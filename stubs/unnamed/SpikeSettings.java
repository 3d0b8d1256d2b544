// Stand-in for one of the game engine's trees; it places nothing here.
package unnamed;

public class SpikeSettings extends DecorationSettings {
    public SpikeSettings(boolean notify) {
        super(notify);
    }
}
