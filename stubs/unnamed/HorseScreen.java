// Stand-in for the game engine's horse's inventory screen, with the menu of the horse's inventory.
package unnamed;

public class HorseScreen extends Screen {
    public final WorldAccess horse;
    public final InventoryContainer menu;

    public HorseScreen(PlayerInventory inventory, Container horseInventory, WorldAccess horse) {
        this.horse = horse;
        this.menu = new InventoryContainer(inventory, horseInventory, horse);
    }
}
