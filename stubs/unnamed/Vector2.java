// Stand-in for the game engine's pair of values that the local player keeps for its statistics.
package unnamed;

public class Vector2 {
}
