/*
 * Sets a projectile's heading from a direction, a velocity and an inaccuracy.
 */
package unnamed;

public interface Projectile {

	void setHeading(double x, double y, double z, float velocity, float inaccuracy);
	
}
