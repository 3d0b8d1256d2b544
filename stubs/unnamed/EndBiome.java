// Stand-in for the game engine's provider of the End (its own sky is not drawn by the stand-in game).
package unnamed;

public class EndBiome extends WorldProvider {
    {
        hasSkylight = false;
    }

    @Override
    public String getSaveFolderName() {
        return "The End";
    }
}
