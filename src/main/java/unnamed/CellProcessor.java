package unnamed;

/**
 * What the map grid (RegionGrid) hands its cells to visit their chunks: a HandleVisitor.
 */
public interface CellProcessor extends HandleVisitor {
}
