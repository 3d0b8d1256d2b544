package unnamed;

/**
 * A timer whose progress runs from 0 to 1 over its duration.
 */
public class Cooldown extends CountdownTimer {
    public Cooldown(long duration) {
        super(duration);
    }
}
