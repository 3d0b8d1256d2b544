/*
 * Builds each requested area from the parent's area, widened by one cell on every side, so every
 * output cell can see its four direct neighbours. Randomness is reseeded per cell from world
 * coordinates, so the same area always yields the same values.
 */
package unnamed;

public class EdgeLayer extends GenLayer {

    public EdgeLayer(long worldSeed, GenLayer parent) {
        super(worldSeed);
        this.parent = parent;
    }

    /**
     * Smooths the parent layer: a cell takes the value of its horizontal or vertical
     * neighbours where those agree, picking one at random when both pairs agree.
     */
    @Override
    public int[] getInts(int x, int z, int width, int size) {
        // The parent area starts one cell earlier and is two cells larger in each dimension. A
        // 16×16 request at (0,0) reads 18×18 parent values starting at (-1,-1).
        int parentX = x - 1;
        int parentZ = z - 1;
        int parentWidth = width + 2;
        int parentSize = size + 2;
        int[] parentValues = this.parent.getInts(parentX, parentZ, parentWidth, parentSize);
        int[] result = IntCache.getIntArray(width * size);

        for (int row = 0; row < size; ++row) {
            for (int column = 0; column < width; ++column) {
                // Index column+1, row+1 in the parent grid is the cell itself; the ±1 offsets pick
                // its west, east, north and south neighbours.
                int west = parentValues[column + 0 + (row + 1) * parentWidth];
                int east = parentValues[column + 2 + (row + 1) * parentWidth];
                int north = parentValues[column + 1 + (row + 0) * parentWidth];
                int south = parentValues[column + 1 + (row + 2) * parentWidth];
                int center = parentValues[column + 1 + (row + 1) * parentWidth];

                if (west == east && north == south) {
                    // Seeding from world coordinates rather than loop indices keeps the tie-break
                    // the same however the area is split into requests.
                    this.initChunkSeed(column + x, row + z);

                    if (this.nextInt(2) == 0) {
                        center = west;
                    } else {
                        center = north;
                    }
                } else {
                    // Here at most one pair agrees, so these two checks never both apply. When
                    // neither pair agrees, the centre keeps its own value.
                    if (west == east) {
                        center = west;
                    }

                    if (north == south) {
                        center = north;
                    }
                }

                result[column + row * width] = center;
            }
        }

        return result;
    }

}
