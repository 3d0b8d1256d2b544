// Stand-in for the game engine's merchant, whom the player trades with (the name the local player and the trade inventory use for it):
// the player trading with it.
package unnamed;

public class TileEntityFurnace {
    public EntityPlayer customer;

    public EntityPlayer getUser() {
        return this.customer;
    }

    // The trade screen closed: the merchant's customer is set (to null).
    public void closeInventory(EntityPlayer customer) {
        this.customer = customer;
    }
}
