// Stand-in for the game engine's place in a world: the world and the point's x, y and z.
package unnamed;

public interface Renderable {
    World getWorld();

    double getScaleX();

    double getScaleY();

    double getOpacity();
}
