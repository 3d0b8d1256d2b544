// Stand-in for the game engine's beacon screen.
package unnamed;

public class BeaconScreen extends Screen {
    public final BeaconTile beacon;

    public BeaconScreen(PlayerInventory inventory, BeaconTile beacon) {
        this.beacon = beacon;
    }
}
