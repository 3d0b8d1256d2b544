package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The traffic of one direction of a connection: a snapshot for each second added, the last minute's
 * kept (oldest first). Before the first second the counts are zero.
 */
public class TrafficCounter {
    static final int KEPT = 60;
    private static final NetStatSnapshot NONE = new NetStatSnapshot(0, 0L);
    private final List<NetStatSnapshot> snapshots = new ArrayList<>();

    public synchronized void add(int bytesPerSecond, long totalBytes) {
        this.snapshots.add(new NetStatSnapshot(bytesPerSecond, totalBytes));
        if (this.snapshots.size() > KEPT) {
            this.snapshots.remove(0);
        }
    }

    public long getPerSecond() {
        return this.getSnapshot().getPerSecond();
    }

    public long getTotal() {
        return this.getSnapshot().getTotal();
    }

    /** The latest second. */
    public synchronized NetStatSnapshot getSnapshot() {
        return this.getSnapshotAt(this.snapshots.size() - 1);
    }

    /** The second before the latest. */
    public synchronized NetStatSnapshot getSnapshotLast() {
        return this.getSnapshotAt(this.snapshots.size() - 2);
    }

    /** A kept second, the oldest at 0; none there counts zero. */
    public synchronized NetStatSnapshot getSnapshotAt(int index) {
        return index >= 0 && index < this.snapshots.size() ? this.snapshots.get(index) : NONE;
    }
}
