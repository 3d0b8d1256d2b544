/*
 * Read-only access to three double coordinates.
 */
package unnamed;

public interface Vector3 {

    public abstract double getX();

    public abstract double getY();

    public abstract double getZ();
}
