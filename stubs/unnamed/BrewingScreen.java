// Stand-in for the game engine's brewing stand screen.
package unnamed;

public class BrewingScreen extends Screen {
    public final BrewingTile brewer;

    public BrewingScreen(PlayerInventory inventory, BrewingTile brewer) {
        this.brewer = brewer;
    }
}
