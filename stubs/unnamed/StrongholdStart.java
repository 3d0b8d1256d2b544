// Stand-in for the game engine's beacon menu: the beacon's payment slot.
package unnamed;

public class StrongholdStart extends Container2 {
    public StrongholdStart(PlayerInventory inventory, Container beacon) {
        this.addSlot(new BeaconPaymentSlot(this, beacon, 0, 136, 110));
    }
}
