// Stand-in for the game engine's recipe list, which the crafting grid asks for its result whenever it changes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CraftingManager {
    public static final List<RecipeMatcher> recipes = new ArrayList<>(List.of(new ShapeMatcher()));

    /** What the grid makes: the result of the first recipe that it matches, or null. */
    public static ItemStack findMatchingRecipe(CraftingGrid grid, World world) {
        for (RecipeMatcher recipe : recipes) {
            if (recipe.matches(grid, world)) {
                return recipe.build(grid);
            }
        }
        return null;
    }
}
