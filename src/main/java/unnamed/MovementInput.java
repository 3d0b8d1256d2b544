/*
 * Holds two movement axes and two flags; update does nothing here.
 */
package unnamed;

public class MovementInput {

    public float x;
    public float y;

    public boolean flagA;
    public boolean flagB;

    public MovementInput() {
    }

    public void update() {
    }

}
