// Stand-in for the game engine's data that a spawning group hands from one creature to the next.
package unnamed;

public interface GroupData {
}
