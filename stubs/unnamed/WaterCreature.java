// Stand-in for the game engine's kind of water creatures, which spawning counts by.
package unnamed;

public interface WaterCreature {
}
