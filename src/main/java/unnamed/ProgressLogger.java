/*
 * Progress listener that reports conversion progress through the server's logger and does nothing
 * for titles, stages and flushes.
 */
package unnamed;

class ProgressLogger implements ProgressListener {
	private long lastUpdateTime;
	final GameServer parent;

	ProgressLogger(GameServer parent) {
		this.parent = parent;
		this.lastUpdateTime = System.currentTimeMillis();
	}

	public void showForcedTitle(String message) {
	}

	public void showTitle(String message) {
	}

	public void setProgress(int progress) {
		// Logs at most once per second. Because the clock starts at construction, any updates in
		// the first second are dropped.
		if(System.currentTimeMillis() - this.lastUpdateTime >= 1000L) {
			this.lastUpdateTime = System.currentTimeMillis();
			GameServer.logger.info("Converting... " + progress + "%");
		}

	}

	public void flush() {
	}

	public void showStage(String message) {
	}
}
