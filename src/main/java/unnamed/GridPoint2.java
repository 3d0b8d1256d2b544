/*
 * Holds an immutable pair of int coordinates set once by the constructor.
 */
package unnamed;

public class GridPoint2 {

	public final int x;
	public final int y;

	public GridPoint2(int x, int y) {
		this.x = x;
		this.y = y;
	}

}
