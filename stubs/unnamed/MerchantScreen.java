// Stand-in for the game engine's trading screen of a merchant.
package unnamed;

public class MerchantScreen extends InputState {
    public final TileEntityFurnace merchant;

    public MerchantScreen(PlayerInventory inventory, TileEntityFurnace merchant, World world, String title) {
        this.merchant = merchant;
    }
}
