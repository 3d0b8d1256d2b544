// Stand-in for the game engine's chest screen.
package unnamed;

public class ChestScreen extends Screen {
    public final Container chest;

    public ChestScreen(PlayerInventory inventory, Container chest) {
        this.chest = chest;
    }
}
