/*
 * Draws a bordered button-like widget with either a text label or a texture icon. The text
 * constructors set shadow to true, which selects text drawing, while the ResourceLocation
 * constructors leave it false, which selects the textured quad at the given scale. All
 * constructors build the same three colour schemes, each picking a colour by hover state. A
 * highlight supplier darkens the box and greys the text whenever it yields true.
 */
package unnamed;

import java.awt.Color;
import java.util.function.Supplier;

import org.lwjgl.opengl.GL11;

public class LabeledWidget extends Widget {
	private ResourceLocation stack;
	private String text;
	private boolean shadow;
	private final ColorScheme backgroundColor;
	private final ColorScheme borderColor;
	private final ColorScheme fillColor;
	/**
	 * Text constructors replace this default renderer with the one they are given.
	 */
	private FontRenderer fontRenderer = Game.getInstance().fontRenderer;
	private float scale = 4.0F;
	/**
	 * The supplier is raw and its result is cast to Boolean on every draw, so it must return a
	 * Boolean. By default it yields false, so nothing is highlighted.
	 */
	public Supplier highlightCondition = () -> false;

	public LabeledWidget(ResourceLocation stack) {
		this.stack = stack;
		this.scale = 4.0F;
		this.backgroundColor = new ColorScheme(1342177279, -1);
		this.borderColor = new ColorScheme(1073741824, 444958085);
		this.fillColor = new ColorScheme(1073741824, 444958085);
	}

	public LabeledWidget(float scale, ResourceLocation stack) {
		this.stack = stack;
		this.scale = scale;
		this.backgroundColor = new ColorScheme(1342177279, -1);
		this.borderColor = new ColorScheme(1073741824, 444958085);
		this.fillColor = new ColorScheme(1073741824, 444958085);
	}

	public LabeledWidget(String text) {
		this(text, Game.getInstance().fontRenderer);
	}

	public LabeledWidget(String text, FontRenderer fontRenderer) {
		this.text = text;
		this.shadow = true;
		this.fontRenderer = fontRenderer;
		this.backgroundColor = new ColorScheme(1342177279, -1);
		this.borderColor = new ColorScheme(1073741824, 444958085);
		this.fillColor = new ColorScheme(1073741824, 444958085);
	}

	@Override
	protected void onPress(float mouseX, float mouseY, boolean pressed) {
		// The hover colours apply only while pressed is true and the point lies within the widget
		// bounds.
		boolean hovered = pressed && this.contains(mouseX, mouseY);
		if ((Boolean)this.highlightCondition.get()) {
			// Applying darker twice to each of the three colours is the visible highlight effect.
			RenderUtil.drawBorderedRectEx(this.x, this.y, this.x + this.width, this.y + this.height, this.backgroundColor.getColor(hovered).darker().darker().getRGB(), this.borderColor.getColor(hovered).darker().darker().getRGB(), this.fillColor.getColor(hovered).darker().darker().getRGB());
		} else {
			RenderUtil.drawBorderedRectEx(this.x, this.y, this.x + this.width, this.y + this.height, this.backgroundColor.getColor(hovered).getRGB(), this.borderColor.getColor(hovered).getRGB(), this.fillColor.getColor(hovered).getRGB());
		}

		if (this.shadow) {
			// The x passed is the widget's horizontal midpoint, and the text sits 3 units below
			// the top.
			this.fontRenderer.drawString(this.text, this.x + this.width / 2.0F, this.y + 3.0F, (Boolean)this.highlightCondition.get() ? Color.LIGHT_GRAY.darker().getRGB() : -1);
		} else {
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.8F);
			// The icon is offset by scale from the centre on both axes. For example, x=0, width=20
			// and scale=4 give a left edge of 6.
			RenderUtil.drawTexturedQuad(this.stack, this.scale, this.x + this.width / 2.0F - this.scale, this.y + this.height / 2.0F - this.scale);
		}

	}

	@Override
	public boolean mouseReleased(float mouseX, float mouseY, int button, boolean pressed) {
		// Both branches yield false, so a release is never reported as handled.
		return !pressed ? false : false;
	}

	public void setStack(ResourceLocation stack) {
		this.stack = stack;
	}

	public void setText(String text) {
		this.text = text;
	}
}
