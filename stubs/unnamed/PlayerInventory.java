// Stand-in for the game engine's player inventory: its slots and the one held.
package unnamed;

public class PlayerInventory {
    public final ItemStack[] items = new ItemStack[36];
    // The slot of the item held.
    public int currentItem;
}
