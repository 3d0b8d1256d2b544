// Stand-in for the base of frame adjusters: it keeps what it was made with and moves nothing itself;
// subclasses move the holder's offset.
package unnamed;

public class FrameAdjuster {
    public final int first;
    public final boolean flag;
    public final int second;

    protected FrameAdjuster(int first, boolean flag, int second) {
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public void moveDown(ChunkCache cache, Frame frame, int count) {
    }

    public void moveUp(ChunkCache cache, Frame frame, int count) {
    }
}
