// Stand-in for the game engine's world info: the world's terrain type (null for the default one), the
// options of its generator, and whether the generator makes structures.
package unnamed;

public class WorldInfo {
    public DimensionType dimensionType;
    public String options = "";
    public boolean featuresEnabled = true;

    public DimensionType getDimensionType() {
        return this.dimensionType;
    }

    public String getOptions() {
        return this.options;
    }

    public boolean isFeaturesEnabled() {
        return this.featuresEnabled;
    }
}
