// Stand-in for the game engine's listener of an inventory, told when it changes.
package unnamed;

public interface ItemListener {
    void onContainerChanged(ItemContainer inventory);
}
