// Stand-in for the game engine's kind of ambient creatures, which spawning counts by.
package unnamed;

public interface Ambient {
}
