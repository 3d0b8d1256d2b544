/*
 * Immutable notification entry stamped with its creation time; isDelayed and isFading compare the
 * current clock to that stamp plus the delay, or the duration minus the fade time.
 */
package unnamed;

public class TimedEntry {
	final NotificationType type;
	final String message;
	final float priority;
	final long duration;
	final long delay;
	final long fadeDuration;
	protected final long createdAt = System.currentTimeMillis();

	public TimedEntry(String message, NotificationType type, float priority, long duration, long delay, long fadeDuration) {
		this.message = message;
		this.priority = priority;
		this.type = type;
		// A duration of zero means the default of 5000 ms.
		this.duration = duration == 0 ? 5000 : duration;
		this.delay = delay;
		this.fadeDuration = fadeDuration;
	}

	public boolean isDelayed() {
		return System.currentTimeMillis() < createdAt + delay;
	}

	public boolean isFading() {
		// Fading starts fadeDuration before the end and ignores delay; with duration 5000 and fade
		// 1000 it starts 4000 ms after creation.
		return System.currentTimeMillis() > createdAt + duration
				- fadeDuration;
	}

	public NotificationType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	public float getPriority() {
		return priority;
	}

	public long getDuration() {
		return duration;
	}

	public long getDelay() {
		return delay;
	}

	public long getFadeDuration() {
		return fadeDuration;
	}
}
