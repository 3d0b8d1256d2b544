/*
 * Keeps a width-by-height window of CachedHandle objects centred on the world cell that contains a
 * given x, z position, stored row-major with z as the row. update finds the centre cell and either
 * builds the whole window with fill or, after a short move in the same dimension, shifts the array
 * and builds only the new edges. refresh calls update with the shared provider on every handle,
 * and does nothing until fill has run once.
 */
package unnamed;

public class RegionGrid {
    private BlockPos lastCell = null;
    /**
     * Index x2 + y*width holds the handle for cell (centre.x - width/2 + x2, centre.z - height/2 +
     * y); with width 5, the first entry of a row is two cells left of the centre.
     */
    private CachedHandle[] cells;
    private boolean filled = false;
    private CellProcessor provider;
    private int width;
    private int height;

    public RegionGrid(int width, int height, CellProcessor provider) {
        this.width = width;
        this.height = height;
        this.cells = new CachedHandle[width*height];
        this.provider = provider;
    }

    public void update(int x, int z) {
        BlockPos pos = GameClient.getInstance().world
                .getCellAt(x, z);
        
        // The comparison is by reference; a different object with the same coordinates gives zero
        // deltas, so both shifts and both rebuild loops then do nothing.
        if (pos != lastCell) {
            if (lastCell == null) {
                fill(x, z);
                lastCell = pos;
                return;
            }

            int hwidth = width / 2;
            int hheight = height / 2;
            
            int cellDx = pos.x-lastCell.x;
            int cellDz = pos.z-lastCell.z;
            
            // Reuse the cells that stay in view and only rebuild the newly exposed rows and columns
            if (Math.abs(cellDx) < width && Math.abs(cellDz) < height && pos.dimension.equals(lastCell.dimension)) {
                shiftX(cellDx);
                shiftY(cellDz);
                
                // With cellDz = 2 and height 8 this rebuilds rows 6 and 7, with cellDz = -2 it
                // rebuilds rows 0 and 1, and with zero it rebuilds none; new cells are placed
                // relative to the new centre.
                for (int y = cellDz > 0 ? height - cellDz : 0; y < (cellDz > 0 ? height : -cellDz); y++) {
                    for (int x2 = 0; x2 < width; x2++) {
                        cells[x2 + y*width] = new CachedHandle(pos.x - (hwidth - x2), pos.z - (hheight - y));
                    }
                }
                for (int y = 0; y < height; y++) {
                    // This rebuilds the exposed columns in every row, which also replaces the
                    // entries that shiftX carried across row ends.
                    for (int x2 = cellDx > 0 ? width - cellDx : 0; x2 < (cellDx > 0 ? width : -cellDx); x2++) {
                        cells[x2 + y*width] = new CachedHandle(pos.x - (hwidth - x2), pos.z - (hheight - y));
                    }
                }
            } else {
                fill(x, z);
            }

            lastCell = pos;
        }
    }

    public void fill(int x, int z) {
        BlockPos pos = GameClient.getInstance().world
                .getCellAt(x, z);
        int hwidth = width / 2;
        int hheight = height / 2;
        
        for (int y = 0; y < height; y++) {
            for (int x2 = 0; x2 < width; x2++) {
                cells[x2 + y*width] = new CachedHandle(pos.x - (hwidth - x2), pos.z - (hheight - y));
            }
        }
        
        filled = true;
    }

    public void shiftX(int amount) {
        if (amount > 0) {
            // The whole flat array moves, so entries cross from one row into the next; used alone,
            // this leaves wrapped handles in the exposed columns.
            System.arraycopy(cells, amount, cells, 0, cells.length - amount);
        } else if (amount < 0) {
            System.arraycopy(cells, 0, cells, -amount, cells.length + amount);
        }
    }
    
    public void shiftY(int amount) {
        if (amount > 0) {
            // Moves whole rows: a positive amount drops the first rows, and the last rows keep old
            // handles until they are rebuilt.
            System.arraycopy(cells, amount*width, cells, 0, cells.length - amount*width);
        } else if (amount < 0) {
            System.arraycopy(cells, 0, cells, -amount*width, cells.length + amount*width);
        }
    }

    public void refresh(boolean loadedOnly) {
        if (!filled) {
            return;
        }
        
        // Rows are visited from the highest index down to zero, and each row from left to right.
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                cells[x + y*width].update(provider, loadedOnly);
            }
        }
    }
}
