package unnamed;

/**
 * A timer whose progress runs from 0 to 1 over each interval of its duration.
 */
public class IntervalTimer extends CountdownTimer {
    public IntervalTimer(long duration) {
        super(duration);
    }
}
