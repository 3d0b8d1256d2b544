/*
 * Fixed-size 3D byte grid addressed in world coordinates relative to a movable origin, with every
 * cell reset to -1 on clearing. get locates a cell and remembers it, and set writes into that
 * remembered cell, so each set must follow a get for the same position.
 */
package unnamed;

public class VoxelByteStore {
	private int sizeX = 18;
	private int sizeY = 128;
	private int sizeZ = 18;
	private int offsetX = 0;
	private int offsetZ = 0;
	private int offsetY = 0;
	private byte[][][] data = null;
	private byte[] currentSlice = null;
	private int currentIndex = 0;

	public VoxelByteStore(int sizeX, int sizeY, int sizeZ) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;
		this.data = new byte[sizeX][sizeY][sizeZ];
		this.clear();
	}

	public void clear() {
		for(int x = 0; x < this.sizeX; ++x) {
			byte[][] datax = this.data[x];

			for(int y = 0; y < this.sizeY; ++y) {
				byte[] datay = datax[y];

				for(int z = 0; z < this.sizeZ; ++z) {
					datay[z] = -1;
				}
			}
		}

	}

	public void setOrigin(int x, int z, int y) {
		this.offsetX = x;
		this.offsetZ = z;
		this.offsetY = y;
		this.clear();
	}

	/**
	 * Takes x, z, y in that order. With origin (16, 32, 0), get(17, 35, 5) reads data[1][5][3].
	 * Out-of-range coordinates print the exception and return -1.
	 */
	public byte get(int x, int z, int y) {
		try {
			this.currentSlice = this.data[x - this.offsetX][y - this.offsetY];
			this.currentIndex = z - this.offsetZ;
			return this.currentSlice[this.currentIndex];
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public void set(byte block) {
		try {
			this.currentSlice[this.currentIndex] = block;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
