// Stand-in for the game engine's player inventory: its slots.
package unnamed;

public class PlayerInventory {
    public final ItemStack[] items = new ItemStack[36];
}
