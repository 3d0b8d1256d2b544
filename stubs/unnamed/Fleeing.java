// Stand-in for the game engine's mob that may run from its attacker.
package unnamed;

public interface Fleeing {
    boolean isFleeingEnabled();
}
