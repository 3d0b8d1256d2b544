// Stand-in for the game engine's kind of animals, which spawning counts by.
package unnamed;

public interface Creature {
}
