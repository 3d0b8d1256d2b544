/*
 * Callback that receives an integer x, y position.
 */
package unnamed;

public interface PositionListener {
    void onPosition(int x, int y);
}
