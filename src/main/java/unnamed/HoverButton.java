/*
 * Widget that, while pressed, fills its bounds with one of two colors from normalColor, picked by
 * whether the pointer is inside and the button is held; releases are never reported as handled.
 */
package unnamed;

public class HoverButton extends Widget {

    private final ColorScheme normalColor = new ColorScheme(
            0x1F000000,
            0x3F000000
    );
    private final ColorScheme hoverColor = new ColorScheme(
            0x00000000,
            0xBFFFFFFF
    );
    private final Cooldown hoverTimer = new Cooldown(750L);
    private boolean hovered;

    @Override
    protected void onPress(float mouseX, float mouseY, boolean isPressed) {
        // getColor receives true only when the pointer lies within the bounds and isPressed is
        // set; the rectangle spans x,y to x + width, y + height.
        DrawingHelper.drawRect(x, y, x + width, y + height,
                normalColor.getColor(contains(mouseX, mouseY) && isPressed).getRGB()
        );


    }

    @Override
    public boolean mouseReleased(final float mouseX, final float mouseY, final int mouseButton, final boolean away) {
        // Both paths return false, whether or not the release happened away from the widget.
        if (!away)
            return false;
        return false;
    }
}
