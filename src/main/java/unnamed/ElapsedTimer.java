package unnamed;

/**
 * A timer whose progress is the share of its duration that has elapsed.
 */
public class ElapsedTimer extends CountdownTimer {
    public ElapsedTimer(long duration) {
        super(duration);
    }
}
