/*
 * Keeps the last 1000 samples in three parallel deques. Each record appends the current nanoTime,
 * the given duration and SampleContext.currentValue, then drops the oldest from all three together
 * so their positions stay aligned.
 */
package unnamed;

import java.util.Deque;

public class SampleHistory {

    public final Deque timestamps;
    public final Deque durations;
    public final Deque values;

    public SampleHistory() {
        timestamps = new java.util.ArrayDeque();
        durations = new java.util.ArrayDeque();
        values = new java.util.ArrayDeque();
    }

    void record(long duration) {
        timestamps.add(Long.valueOf(System.nanoTime()));
        durations.add(Long.valueOf(duration));
        values.add(SampleContext.currentValue);

        while (timestamps.size() > 1000) {
            timestamps.removeFirst();
            durations.removeFirst();
            values.removeFirst();
        }
    }
}
