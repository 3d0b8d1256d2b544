// Stand-in for the game engine's chunk light flag: set when a chunk render read a lit chunk.
package unnamed;

public class BlockPos {
    public static boolean renderedLayer;
}
