/*
 * Draws a fixed-size gradient panel at the right edge of the screen and slides it vertically
 * between two y positions with a countdown timer. moveTo moves the old target into previousY and
 * restarts the timer. Each render call then places the panel between the two positions. The static
 * helpers send notifications straight to Game rather than creating a widget.
 */
package unnamed;

public class AnimatedBarWidget {

	private final Timer animator = new CountdownTimer(275);

	private static final int WIDTH = 140;
	private static final int HEIGHT = 55;

	private boolean expanded;

	private float previousY;
	private float targetY;

	private final String label;
	private final String[] lines;

	private final long createdAt;

	public AnimatedBarWidget(String label, String[] lines, float y) {

		this.label = label;
		this.lines = lines;

		this.targetY = y;
		this.previousY = y;

		this.createdAt = System.currentTimeMillis();

	}

	public void render() {

		MapScaler gui = new MapScaler(GameClient.getInstance());

		float x = gui.getWidth() - WIDTH;
		// Moves from previousY toward targetY by the timer's tick value; for example, previousY
		// 10, targetY 70 and a tick of 0.5 give 40.
		float y = previousY - (previousY - targetY) * animator.tick();

		if (expanded) {

			DrawingHelper.drawGradientRect(x, y, x + WIDTH, y + HEIGHT, 0xCF2E2E2E, 0xCF000000);

			for (int i = 0; i < lines.length; i++) {
				// The expanded layout shows at most four lines (indices 0 to 3), spaced 10 pixels
				// apart.
				if (i > 3)
					break;
				Game.getInstance().fontRenderer.drawString(lines[i], x + 4, y + 4 + i * 10, 0xFFFFFFFF);
			}

		} else {

			DrawingHelper.drawGradientRect(x, y, x + WIDTH, y + HEIGHT, 0xCF2E2E2E, 0xCF000000);

			Game.getInstance().fontRenderer.drawString(label, x + 4, y + 4, 0xFFFFFFFF);
			// A half-pixel separator under the label; the lines below start at y + 17 to clear it.
			DrawingHelper.drawRect(x + 4, y + 14.5F, x + WIDTH - 5, y + 15, 0x2E5E5E5E);

			for (int i = 0; i < lines.length; i++) {
				// Only three lines fit under the label, so indices above 2 are dropped.
				if (i > 2)
					break;
				Game.getInstance().fontRenderer.drawString(lines[i], x + 4, y + 17 + i * 10, 0xFFFFFFFF);
			}

		}

		// The hint sits 12 pixels above the panel's bottom edge and is hidden while a StringUtils2
		// screen is open.
		if (!(GameClient.getInstance().currentScreen instanceof StringUtils2)) {
			Game.getInstance().fontRenderer.drawString("Press Shift + Tab", x + 4, y + getHeight() - 12,
					0x6FFFFFFF);
		}

	}

	public void moveTo(float y) {
		// The new slide starts from the old target, not from the y currently drawn.
		this.previousY = this.targetY;
		this.targetY = y;
		this.animator.reset();
	}

	public boolean isFinished() {
		// A timer that was never started counts as finished.
		return !animator.isStarted() || animator.isFinished();
	}

	public boolean isExpired() {
		// A fixed lifetime of 3500 ms, measured from construction.
		return System.currentTimeMillis() - createdAt > 3500;
	}

	public static void showNotification(String title, String text) {
		showNotification(title, text, 3500);
	}

	public static void showNotification(String title, String text, long time) {
		// Joins title and text as "title: text" under the info kind.
		Game.getInstance().addNotification("info", title + ": " + text, time);
	}

	public static void showNotification(String text) {
		Game.getInstance().addNotification("neutral", text, 3500L);
	}

	public static int getWidth() {
		return WIDTH;
	}

	public static int getHeight() {
		return HEIGHT;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public float getPreviousY() {
		return previousY;
	}

	public float getTargetY() {
		return targetY;
	}

	public void setPreviousY(float previousY) {
		this.previousY = previousY;
	}

	public void setTargetY(float targetY) {
		this.targetY = targetY;
	}

}
