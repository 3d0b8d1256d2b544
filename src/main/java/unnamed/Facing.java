/*
 * Lookup tables for four horizontal directions, indexed 0 to 3 in NAMES order, plus a helper that
 * picks one of them from an x/z vector.
 */
package unnamed;

public class Facing {
	public static final int[] X_OFFSETS = new int[] {
		0, -1, 0, 1
	};
	public static final int[] Z_OFFSETS = new int[] {
		1, 0, -1, 0
	};
	public static final String[] NAMES = new String[] {
		"SOUTH", "WEST", "NORTH", "EAST"
	};
	public static final int[] FACE_IDS = new int[] {
		3, 4, 2, 5
	};
	/**
	 * Inverse of FACE_IDS: face id 5 maps back to index 3, and ids 0 and 1 give -1.
	 */
	public static final int[] HORIZONTAL_INDEX = new int[] {
		-1, -1, 2, 0, 1, 3
	};
	public static final int[] OPPOSITE = new int[] {
		2, 3, 0, 1
	};
	public static final int[] CLOCKWISE = new int[] {
		1, 2, 3, 0
	};
	public static final int[] COUNTERCLOCKWISE = new int[] {
		3, 0, 1, 2
	};
	public static final int[][] ROTATION_TABLE = new int[][] {
		{
			1, 0, 3, 2, 5, 4
		},
		{
			1, 0, 5, 4, 2, 3
		}, {
			1, 0, 2, 3, 4, 5
		}, {
			1, 0, 4, 5, 3, 2
		}
	};
	
	public static int dominantDirection(double x, double z) {
		// Ties go to the z branch; x=2, z=1 returns 1.
		return MathHelper.abs((float) x) > MathHelper.abs((float) z) ? x > 0.0D ? 1 : 3 : z > 0.0D ? 2 : 0;
	}
}
