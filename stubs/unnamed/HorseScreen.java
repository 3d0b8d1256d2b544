// Stand-in for the game engine's horse's inventory screen.
package unnamed;

public class HorseScreen extends InputState {
    public final WorldAccess horse;

    public HorseScreen(PlayerInventory inventory, Container horseInventory, WorldAccess horse) {
        this.horse = horse;
    }
}
