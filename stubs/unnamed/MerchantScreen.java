// Stand-in for the game engine's trading screen of a merchant, with its menu.
package unnamed;

public class MerchantScreen extends Screen {
    public final TileEntityFurnace merchant;
    public final FurnaceContainer menu;

    public MerchantScreen(PlayerInventory inventory, TileEntityFurnace merchant, World world, String title) {
        this.merchant = merchant;
        this.menu = new FurnaceContainer(inventory, merchant, world);
    }
}
