/*
 * Holds one on-screen notification and draws it as a box that slides up from the bottom edge of
 * the screen. Call tick on each game tick to move displayY toward targetY. Call render each frame
 * to draw the background, the icon for INFO or ERROR, a progress bar for elapsed time and the
 * message.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

class Notification {

	final NotificationManager manager;
	
	public NotificationType type;
	public String message;
	public long duration;
	public long startTime;
	public int displayY;
	public int targetY;
	public int height;
	public int ticks;
	
	Notification(NotificationManager manager, MapScaler scaler, NotificationType type, String message, long time) {
		this.manager = manager;
		this.displayY = 2;
		this.height = 20;
		this.ticks = 0;
		this.startTime = System.currentTimeMillis();
		this.type = type;
		this.message = message;
		this.duration = time;
		// NEUTRAL notifications have no icon and are 16 pixels tall; every other type is 20.
		this.height = type == NotificationType.NEUTRAL ? 16 : 20;
		// For a screen height of 240 and a 20-pixel box, the box starts at y 260, below the
		// screen, and comes to rest at y 206.
		this.targetY = scaler.getHeight() - 14 - this.height;
		this.displayY = scaler.getHeight() + this.height;
	}
	
	// Slides displayY towards targetY with increasing speed; targetY -1 means it has arrived
	public void tick() {
		if (this.targetY != -1) {
			this.ticks++;
			// The speed is ticks²/35, so it reaches about 1 pixel per tick at tick 6 and about 2.9
			// at tick 10.
			float speed = ticks * (ticks / 5f) / 7f;
			if (this.displayY > this.targetY) {
				if ((this.displayY - speed) < this.targetY) {
					this.displayY = this.targetY;
					this.targetY = -1;
				} else {
					// The compound assignment cuts the float result back to an int, so 260 - 0.03
					// gives 259.
					this.displayY -= speed;
				}
			} else if (this.displayY < this.targetY) {
				if ((this.displayY + speed) > this.targetY) {
					this.displayY = this.targetY;
					this.targetY = -1;
				} else {
					this.displayY += speed;
				}
			} else if (this.displayY == this.targetY) {
				this.targetY = -1;
			}
		}
	}
	
	public void render(int right) {
		Game game = Game.getInstance();
		FontRenderer fr = game.fontRenderer;
		int y = this.displayY;
		float textWidth = fr.getStringWidth(this.message);
		// Icon types get 20 extra pixels of width to leave room for the icon to the left of the
		// text.
		int totalWidth = (int) ((this.type == NotificationType.NEUTRAL) ? textWidth + 10 : textWidth + 30);
		DrawingHelper.drawRect(right - 5 - totalWidth, y, right - 5, y + this.height, 0xAF000000);
		switch (this.type) {
			case INFO:
				GL11.glColor4f(1f, 1f, 1f, 0.65f);
				RenderUtil.drawTexturedQuad(new ResourceLocation("client/icons/info-64.png"), 6f, (right - 10 - totalWidth) + 9, y + 4);
				DrawingHelper.drawRect(right - 10 - textWidth - 4.5f, y + 4, right - 10 - textWidth - 4f, y + this.height - 4, 0xAFFFFFFF);
				break;
			case ERROR:
				GL11.glColor4f(1f, 1f, 1f, 1f);
				RenderUtil.drawTexturedQuad(new ResourceLocation("client/icons/error-64.png"), 6f, (right - 10 - totalWidth) + 9, y + 4);
				DrawingHelper.drawRect(right - 10 - textWidth - 4.5f, y + 4, right - 10 - textWidth - 4f, y + this.height - 4, 0xAFFFFFFF);
				break;
			default:
				break;
		}
		// This simplifies to now minus startTime, which is the elapsed time; the clamp below keeps
		// it between 0 and duration.
		long time = this.duration - ((this.startTime + this.duration) - System.currentTimeMillis());
		if (time > this.duration) {
			time = this.duration;
		}
		if (time < 0) {
			time = 0;
		}
		final float timePercentage = ((float) time / this.duration) * 100f;
		// For example, with a duration of 7500 ms, 3000 ms elapsed and text 100 pixels wide, the
		// bar fills 40 pixels.
		final float timeWidth = textWidth * (timePercentage / 100f);
		DrawingHelper.drawRect(right - 10 - textWidth, y + this.height - 4.4f, right - 10 - textWidth + textWidth, y + this.height - 4, 0x30666666);
		DrawingHelper.drawRect(right - 10 - textWidth, y + this.height - 4.4f, right - 10 - textWidth + timeWidth, y + this.height - 4, 0x9000FF00);
		fr.drawString(this.message, right - 10 - textWidth, y + ((this.type == NotificationType.NEUTRAL) ? 2 : 4), 0xFFFFFFFF);
	}
}
