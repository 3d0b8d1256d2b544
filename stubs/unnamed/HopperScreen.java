// Stand-in for the game engine's hopper screen (of a hopper block or cart).
package unnamed;

public class HopperScreen extends Screen {
    public final Object hopper;

    public HopperScreen(PlayerInventory inventory, Object hopper) {
        this.hopper = hopper;
    }
}
