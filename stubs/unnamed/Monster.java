// Stand-in for the game engine's kind of hostile creatures, which spawning counts by.
package unnamed;

public interface Monster {
}
