package unnamed;

public class CountdownTimer extends Timer {
/**
 * @param duration The amount of time to count down from
 */
	public CountdownTimer(long duration) {
		super(duration, 1.0f);
	}

/**
 * @param duration The amount of time to count down from
 * @param speed The speed at which the timer is to count
 */	
	public CountdownTimer(long duration, float speed) {
		super(duration, speed);
	}

	@Override
	protected float computeProgress() {
		return (float)(duration - getRemaining()) / duration;
	}
}
