// Stand-in for the game engine's crafting grid: an inventory of width by height stacks.
package unnamed;

public class CraftingGrid extends ItemContainer {
    public CraftingGrid(int width, int height) {
        super("container.crafting", false, width * height);
    }

    public ItemStack getStack(int index) {
        return this.getSlot(index);
    }
}
