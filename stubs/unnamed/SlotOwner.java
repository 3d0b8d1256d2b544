// Stand-in for the game engine's creative inventory screen, whose slots wrap those of the player's inventory.
package unnamed;

public class SlotOwner {
}
