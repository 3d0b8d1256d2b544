/*
 * A list tile for one widget. It draws a bordered box whose colours depend on hover, a faint icon,
 * and the widget's text in capitals, white when the scroll bar reports this widget as selected.
 * Clicking the tile selects that widget in the scroll bar.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class WidgetTileButton extends ButtonBase {

	private final int slot;

	public final ScalableWidget widget;

	private final AbstractScrollBar selection;

	private final ColorScheme borderColor, fillColor, highlightColor;

	public WidgetTileButton(AbstractScrollBar selection, int slot, ScalableWidget widget, float scale) {
		super(scale);

		this.selection = selection;
		this.slot = slot;
		this.widget = widget;

		// Each scheme holds two colours, and getColor(hovered) chooses between them. The fill and
		// highlight schemes are built from the same two values.
		this.borderColor = new ColorScheme(0x4FFFFFFF, Color.WHITE.getRGB());
		this.fillColor = new ColorScheme(0x40000000, 0x1A858585);
		this.highlightColor = new ColorScheme(0x40000000, 0x1A858585);
	}

	private int animationTick = 0;

	private ResourceLocation icon = new ResourceLocation("client/icons/right.png");

	@Override
	public void draw(int mouseX, int mouseY, float partialTicks) {
		boolean hovered = isMouseOver(mouseX, mouseY);

		RenderUtil.drawBorderedRectEx(x, y, x + width, y + height, borderColor.getColor(hovered).getRGB(), fillColor.getColor(hovered).getRGB(), highlightColor.getColor(hovered).getRGB());

		// Alpha 0.35 makes the following textured quad translucent. The colour is GL state, so it
		// stays set after this call.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.35F);
		RenderUtil.drawTexturedQuad(icon, 2.5F, x + 6, y + 6.0F);

		Game.getFonts().boldFont10.drawString(widget.getText().toUpperCase(), x + 14.0F, y + 3.0F, selection.isSelected(widget) ? Color.WHITE.getRGB() : Color.LIGHT_GRAY.getRGB());
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int button) {
		// Any mouse button selects the widget, and the position passed in is not checked here.
		selection.select(widget);
	}
}
