package unnamed;

/**
 * Called by a map cell (CachedHandle) with its chunk when the chunk was newly loaded, unloaded or
 * changed.
 */
public interface HandleVisitor {
    void visit(BlockPos chunk);
}
