/*
 * A horizontal slider for a numeric setting. While the left button is held over it, the value is
 * set from the mouse x and clamped to the maximum. Rendering fills the bar from the value cached
 * when the cooldown last restarted toward the current value, interpolated by the timer's tick.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public class SliderWidget extends Widget {
    private final BooleanSetting setting;
    /**
     * Restarted on each drag step; its tick result drives the fill interpolation.
     */
    private final Timer dragTimer;
    /**
     * The value the fill animation starts from.
     */
    private Number cachedValue;

    public SliderWidget(BooleanSetting setting) {
        this.setting = setting;
        dragTimer = new Cooldown(300L);
        cachedValue = (Number) setting.getValue();
    }

    @Override
    protected void onPress(float mouseX, float mouseY, boolean hovered) {
        DrawingHelper.drawRect(x, y, x + width, y + height, -13158601);

        // When the timer is not started, the start value snaps to the current one, so the bar is
        // drawn without interpolation.
        if (!dragTimer.isStarted()) {
            cachedValue = (Number) setting.getValue();
        }

        float f3 = ((Number) setting.getValue()).floatValue();
        float f4 = ((Number) setting.getMin()).floatValue();
        float f5 = ((Number) setting.getMax()).floatValue();
        float f6 = f3 - cachedValue.floatValue();
        float f7 = cachedValue.floatValue() + f6 * dragTimer.tick();
        // Fill percentage. With min 0, max 10 and a shown value of 2.5, this gives 25, so a
        // quarter of the width is filled.
        float f8 = 100.0F * ((f7 - f4) / (f5 - f4));
        DrawingHelper.drawRect(x, y, x + width / 100.0F * f8, y + height, -52429);
    }

    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean isSelected) {
        if (!isSelected) {
            return false;
        } else {
            if (Mouse.isButtonDown(0) && contains(mouseX, mouseY)) {
                dragTimer.reset();
                cachedValue = (Number) setting.getValue();
                float f = ((Number) setting.getMin()).floatValue();
                float f1 = ((Number) setting.getMax()).floatValue();

                // Past the midpoint, x is shifted 2 pixels right, so the last pixels before the
                // right edge map to the maximum once clamped.
                if (mouseX - x > width / 2.0F) {
                    mouseX += 2.0F;
                }

                // A linear map from the x offset to the range. With min 0, max 10, width 100 and
                // offset 40, the value is 4. Only the top end is clamped.
                float f2 = Math.min(f1, f + (mouseX - x) * ((f1 - f) / width));

                switch (setting.getType()) {
                    case INT:
                        // The int cast truncates toward zero, so 4.9 becomes 4.
                        setting.setValue(wrapValue(Integer.valueOf(Integer.parseInt((int) f2 + ""))));
                        break;
                    case FLOAT:
                        setting.setValue(wrapValue(Float.valueOf(f2)));
                        break;
                    case DOUBLE:
                        setting.setValue(wrapValue(Double.valueOf(Double.parseDouble((double) f2 + ""))));
                }
            }

            return super.mouseReleased(mouseX, mouseY, button, isSelected);
        }
    }

    private Object wrapValue(Object value) {
        return value;
    }

    public BooleanSetting getSetting() {
        return setting;
    }
}
