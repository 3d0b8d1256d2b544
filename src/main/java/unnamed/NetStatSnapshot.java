package unnamed;

/**
 * One second of a connection's traffic in one direction: the bytes of that second and the bytes of
 * the connection so far.
 */
public class NetStatSnapshot {
    private final int perSecond;
    private final long total;

    public NetStatSnapshot(int perSecond, long total) {
        this.perSecond = perSecond;
        this.total = total;
    }

    public int getPerSecond() {
        return this.perSecond;
    }

    public long getTotal() {
        return this.total;
    }
}
