/*
 * Counts down against System.currentTimeMillis, with a startTime of zero meaning disarmed and
 * remaining time being startTime plus duration minus offset minus now. Subclasses supply
 * computeProgress. tick returns that value while running, the value cached by pause while paused,
 * and scale once finished, restarting while tickCount is below maxTicks or after force.
 * updateProgress restarts from the current eased progress whenever its active flag flips.
 */
package unnamed;

public abstract class Timer {
	protected long startTime;
	protected long lastStartTime;
	protected long duration;
	protected boolean running = true;
	protected float cachedProgress;
	protected long pausedElapsed;
	protected final float scale;
	private boolean forceTick;
	private int tickCount = 1;
	private int maxTicks = 1;
	private long offset;
	private boolean reversed;

	public Timer(long duration, float scale) {
		this.duration = duration;
		this.scale = scale;
	}

	protected abstract float computeProgress();

	public void reset() {
		this.startTime = System.currentTimeMillis();
		this.running = true;
		this.offset = 0L;
	}

	/**
	 * Restarts the clock so that progress p leaves (1 - p) of the duration to run: with duration
	 * 1000 and p 0.25, offset is 750 and getRemaining starts at 250.
	 */
	public void startAt(float progress) {
		this.startTime = System.currentTimeMillis();
		if (progress == 0.0F) {
			this.offset = 0L;
		} else {
			this.offset = (long) ((float) this.duration * (1.0F - progress));
		}

		this.running = true;
	}

	public void force() {
		this.forceTick = true;
	}

	public boolean isStarted() {
		return this.startTime != 0L;
	}

	public boolean isFinished() {
		// Requires running, so a paused timer never counts as finished even after its deadline.
		return this.getRemaining() <= 0L && this.running;
	}

	public void disarm() {
		this.startTime = 0L;
		this.tickCount = 1;
	}

	public float updateProgress(boolean active) {
		if (active && !this.reversed) {
			this.reversed = true;
			// Each change of the active flag restarts the countdown with an offset taken from the
			// eased progress reached so far.
			this.startAt(this.easedProgress());
		} else if (this.reversed && !active) {
			this.reversed = false;
			this.startAt(this.easedProgress());
		}

		if (this.startTime == 0L) {
			return 0.0F;
		} else {
			float eased = this.easedProgress();
			return this.reversed ? eased : 1.0F - eased;
		}
	}

	public boolean isActive() {
		return this.startTime != 0L && this.getRemaining() > 0L;
	}

	private float easedProgress() {
		if (this.startTime == 0L) {
			return 0.0F;
		} else {
			// Once the deadline passes this yields full progress rather than a computeProgress
			// value.
			return this.getRemaining() <= 0L ? 1.0F : this.computeProgress();
		}
	}

	public float tick() {
		if (this.startTime == 0L) {
			return 0.0F;
		} else if (this.isFinished()) {
			if (this.forceTick || this.maxTicks >= 1 && this.tickCount < this.maxTicks) {
				this.reset();
				++this.tickCount;
			}

			return this.scale;
		} else {
			return this.running ? this.computeProgress() : this.cachedProgress;
		}
	}

	public void pause() {
		this.running = false;
		this.cachedProgress = this.computeProgress();
		// Stores the elapsed milliseconds at the pause; resume subtracts this from the clock so
		// the countdown picks up where it stopped.
		this.pausedElapsed = System.currentTimeMillis() - this.startTime;
	}

	public void resume() {
		this.startTime = System.currentTimeMillis() - this.pausedElapsed;
		this.running = true;
	}

	public long getClampedRemaining() {
		long remaining;
		if (this.running) {
			remaining = this.getRemaining();
		} else {
			// The two clock reads cancel, leaving duration minus pausedElapsed: with duration 1000
			// and a pause after 300 ms this gives 700, which stays fixed until resume.
			remaining = System.currentTimeMillis() - this.pausedElapsed + this.duration - System.currentTimeMillis();
		}

		return Math.min(this.duration, Math.max(0L, remaining));
	}

	protected long getRemaining() {
		return this.startTime + this.duration - this.offset - System.currentTimeMillis();
	}

	public long getElapsed() {
		return this.duration - this.getClampedRemaining();
	}

	public long getStartTime() {
		return this.startTime;
	}

	public long getLastStartTime() {
		return this.lastStartTime;
	}

	public long getDuration() {
		return this.duration;
	}

	public boolean isRunning() {
		return this.running;
	}

	public float getCachedProgress() {
		return this.cachedProgress;
	}

	public long getPausedElapsed() {
		return this.pausedElapsed;
	}

	public float getScale() {
		return this.scale;
	}

	public boolean isReversed() {
		return this.reversed;
	}

	public void setMaxTicks(int i) {
		this.maxTicks = i;
	}
}
