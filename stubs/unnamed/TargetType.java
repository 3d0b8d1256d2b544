// Stand-in for the game engine's kinds of entity that a pressure plate reacts to.
package unnamed;

public enum TargetType {
    everything, mobs, players
}
