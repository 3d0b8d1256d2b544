// Stand-in for the game engine's dispenser screen.
package unnamed;

public class DispenserScreen extends Screen {
    public final DispenserTile dispenser;

    public DispenserScreen(PlayerInventory inventory, DispenserTile dispenser) {
        this.dispenser = dispenser;
    }
}
