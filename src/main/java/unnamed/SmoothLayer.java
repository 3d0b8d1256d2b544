package unnamed;

public class SmoothLayer extends GenLayer {

    /**
     * Constructor, initialises random number generator based on given seed and sets parent layer
     *
     * @param seed   Random seed value
     * @param parent Parent layer
     */
    public SmoothLayer(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }

    /**
     * Generates values
     * @param xOffset X coordinate of the area's start
     * @param zOffset Z coordinate of the area's start
     * @param xSize   Width of array
     * @param zSize   Depth of array
     */
    @Override
    public int[] getInts(int xOffset, int zOffset, int xSize, int zSize) {
        // Get parent's values, with a one-cell border on every side
        int xOffset2 = xOffset - 1;
        int zOffset2 = zOffset - 1;
        int xSize2 = xSize + 2;
        int[] parentValues = this.parent.getInts(xOffset2, zOffset2, xSize2, zSize + 2);
        // Allocate the output array from the int cache
        int[] values = IntCache.getIntArray(xSize * zSize);
        // Iterate through chunk
        for (int z = 0; z < zSize; z++) {
            for (int x = 0; x < xSize; x++) {
                // Parent value at this position
                int neighbour = parentValues[x + 1 + (z + 1) * xSize2];
                // Init generator with correct coordinates
                this.initChunkSeed(x + xOffset, z + zOffset);
                // Apply rules
                if (neighbour == 0) {
                    // Previous layer is empty, keep it empty
                    values[x + z * xSize] = 0;
                } else {
                    // Assign one of three random values
                    int r = this.nextInt(6);
                    int value = r == 0 ? 4 : (r <= 1 ? 3 : 1);
                    values[x + z * xSize] = value;
                }
            }
        }
        // Return final values
        return values;
    }
}
