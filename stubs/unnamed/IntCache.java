// Stand-in for the game engine's cache of int arrays for the biome map layers; it makes a new array.
package unnamed;

public class IntCache {
    public static int[] getIntArray(int size) {
        return new int[size];
    }
}
