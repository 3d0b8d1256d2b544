/*
 * Container that also exposes a World and double X, Y, Z coordinates.
 */
package unnamed;

public interface Vector3Source extends Container {
    World getPosition();

    double getX();

    double getY();

    double getZ();
}
