// Stand-in for the game engine's world border status.
package unnamed;

public enum MotionState {
    SHRINKING,
    GROWING,
    STATIONARY
}
