// Stand-in for the game engine's item.
package unnamed;

public class Item {
    public int maxDamage;
    public String name = "";

    // Every stand-in item can be used.
    public boolean isUsable(ItemStack stack) {
        return true;
    }
}
