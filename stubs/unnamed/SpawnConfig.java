// Stand-in for the game engine's sound category.
package unnamed;

public class SpawnConfig {
}
