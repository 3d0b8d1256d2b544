// Stand-in for the game engine's recipe: whether a crafting grid matches it, and what it makes of the grid.
package unnamed;

public interface RecipeMatcher {
    boolean matches(CraftingGrid grid, World world);

    ItemStack build(CraftingGrid grid);

    int getRank();

    ItemStack getResult();
}
