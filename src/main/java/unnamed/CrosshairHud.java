/*
 * Renders a preview panel that shows the current crosshair settings as a crosshair drawn over a
 * background image. The panel and image are drawn in GUI units. The matrix is then scaled down so
 * the four arms are laid out in screen pixels from the settings' length, gap, thickness, colour
 * and outline flag. The colour is reset to opaque white and the matrix is popped so later drawing
 * is unaffected.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CrosshairHud extends ButtonBase {

	public CrosshairHud(float value) {
		super(value);
		this.height = 50;
	}

	@Override
	public void draw(int mouseX, int mouseY, float partialTicks) {
		// Backing rectangle 82 units wide, centred on x + width / 2 - 15, spanning y + 4 to y +
		// 51; the 80 by 45 image below sits one unit inside it on each side.
		DrawingHelper.drawRect(x + (width / 2 - 15) - 41, y + 4, x + (width / 2 - 15) + 41, y + 51, -16777216);
		// Resets the colour to opaque white so the texture is not tinted by whatever colour was
		// set before.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		RenderUtil.drawTexturedRectSized(new ResourceLocation("client/defaults/crosshair.png"), (float) (x + (width / 2 - 15) - 40), (float) (y + 5), 80.0F, 45.0F);
		CrosshairSettings settings = Game.getHudHolder().getCrosshairSettings();
		GL11.glPushMatrix();
		// This scale divides every following coordinate by the scale factor until the matrix is
		// popped, so the centre is given in screen pixels.
		float scale = 1.0F / Game.getScaleFactor();
		GL11.glScalef(scale, scale, scale);
		float length = (float) settings.length.getValue();
		float gap = (float) settings.gap.getValue();
		float thickness = (float) settings.thickness.getValue();
		int color = settings.color.getIntValue();
		boolean outlined = ((Boolean) settings.outlined.getValue()).booleanValue();
		// The centre is multiplied by the scale factor to cancel the 1 / factor scale, e.g. x =
		// 100, width = 60, factor 2 gives (100 + 30 - 15) * 2 = 230, drawn at GUI x 115.
		int centerX = (x + width / 2 - 15) * Game.getScaleFactor();
		int centerY = (y + height / 2 + 3) * Game.getScaleFactor();
		// Each arm leaves gap pixels of empty space from the centre and extends length pixels
		// further, and is thickness pixels across, centred on the axis.
		if (outlined) {
			DrawingHelper.drawOuterBorder((float) centerX - gap - length, (float) centerY - thickness / 2.0F, (float) centerX - gap, (float) centerY + thickness / 2.0F, 0.5F, -1358954496, color);
			DrawingHelper.drawOuterBorder((float) centerX + gap, (float) centerY - thickness / 2.0F, (float) centerX + gap + length, (float) centerY + thickness / 2.0F, 0.5F, -1358954496, color);
			DrawingHelper.drawOuterBorder((float) centerX - thickness / 2.0F, (float) centerY - gap - length, (float) centerX + thickness / 2.0F, (float) centerY - gap, 0.5F, -1358954496, color);
			DrawingHelper.drawOuterBorder((float) centerX - thickness / 2.0F, (float) centerY + gap, (float) centerX + thickness / 2.0F, (float) centerY + gap + length, 0.5F, -1358954496, color);
		} else {
			DrawingHelper.drawRect((float) centerX - gap - length, (float) centerY - thickness / 2.0F, (float) centerX - gap, (float) centerY + thickness / 2.0F, color);
			DrawingHelper.drawRect((float) centerX + gap, (float) centerY - thickness / 2.0F, (float) centerX + gap + length, (float) centerY + thickness / 2.0F, color);
			DrawingHelper.drawRect((float) centerX - thickness / 2.0F, (float) centerY - gap - length, (float) centerX + thickness / 2.0F, (float) centerY - gap, color);
			DrawingHelper.drawRect((float) centerX - thickness / 2.0F, (float) centerY + gap, (float) centerX + thickness / 2.0F, (float) centerY + gap + length, color);
		}

		// Drawing calls may leave another colour set, so white is restored before popping.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button) {
	}

}
