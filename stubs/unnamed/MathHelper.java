// Stand-in for the game engine's math helper.
package unnamed;

public class MathHelper {
    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    /** The smallest power of two that is at least the value (1 for 0). */
    public static int nextPowerOfTwo(int value) {
        return value <= 1 ? 1 : Integer.highestOneBit(value - 1) << 1;
    }
}
