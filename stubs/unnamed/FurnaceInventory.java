// Stand-in for the game engine's trade inventory of a merchant: the two stacks offered and the result. The
// stand-in merchant has no offers, so it never fills the result.
package unnamed;

public class FurnaceInventory extends ItemContainer {
    private final TileEntityFurnace merchant;
    public int currentRecipe;

    public FurnaceInventory(EntityPlayer player, TileEntityFurnace merchant) {
        super("mob.villager", false, 3);
        this.merchant = merchant;
    }

    /** Looks for the offer that the two stacks buy; the stand-in's merchant has none. */
    public void update() {
        this.setSlot(2, null);
    }

    public void setProgress(int recipe) {
        this.currentRecipe = recipe;
        this.update();
    }
}
