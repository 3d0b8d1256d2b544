package unnamed;

/**
 * How a tween moves between its values (PartGeometry.getOffsetZ).
 */
public interface OffsetSpec {
}
