// Stand-in for the game engine's random position finder: a spot toward a point within the ranges, here the point itself.
package unnamed;

public class Raycast {
    public static Vec3 findPath(Entity mob, int horizontal, int vertical, Vec3 toward) {
        return toward;
    }
}
