// Stand-in for the game engine's difficulty of a world.
package unnamed;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD
}
