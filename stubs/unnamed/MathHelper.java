// Stand-in for the game engine's math helper.
package unnamed;

public class MathHelper {
    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
