package unnamed;

/**
 * A timer whose progress runs from 0 to 1 over each interval of its duration; it may start some
 * milliseconds into its first interval.
 */
public class IntervalTimer extends CountdownTimer {
    public IntervalTimer(long duration) {
        super(duration);
    }

    /** Starts the timer the given milliseconds into its interval. */
    @Override
    public void startAt(float elapsed) {
        super.startAt(1.0F - elapsed / this.duration);
    }
}
