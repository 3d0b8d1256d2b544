// Stand-in for the game engine's record of a player's state, as PlayerStateStore keeps it by the player's id.
package unnamed;

public class PlayerState {
}
