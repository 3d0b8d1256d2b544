// Stand-in for the game engine's item.
package unnamed;

public class Item {
    // Every stand-in item can be used.
    public boolean isUsable(ItemStack stack) {
        return true;
    }
}
