// Stand-in for the game engine's provider of the overworld: the base provider's sky and light.
package unnamed;

public class OverworldBiome extends WorldProvider {
    @Override
    public String getSaveFolderName() {
        return "Overworld";
    }
}
