/*
 * Shifts the cache offset by four bytes per level plus one before delegating frame moves to the
 * parent adjuster.
 */
package unnamed;

public class StackFrameAdjuster extends FrameAdjuster {

    protected StackFrameAdjuster(int n, boolean flag, int n2) {
        super(n, flag, n2);
    }

    @Override
    public void moveDown(ChunkCache cache, Frame frame, int n) {
        // For n = 2 the offset drops by 12, and moveUp with the same n adds those 12 back.
        cache.setOffset(cache.getOffset() - 4 * (n + 1));
        super.moveDown(cache, frame, n);
    }

    @Override
    public void moveUp(ChunkCache cache, Frame frame, int n) {
        cache.setOffset(cache.getOffset() + 4 * (n + 1));
        super.moveUp(cache, frame, n);
    }
}
