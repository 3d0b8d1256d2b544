/*
 * Draws a slider for a setting that has a name, minimum, maximum and value type: a label, a
 * hue-gradient track 130 pixels wide and a knob. A left click inside the track's hit area starts
 * dragging. While dragging, each draw call turns the mouse x into a value, rounds it, clamps it
 * and writes it to the setting. Release is found by polling the mouse in draw. The knob's
 * displayed value moves toward the stored value a step at a time, so changes made elsewhere
 * animate as well.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class NumberSliderElement extends ButtonBase {

    private BooleanSetting setting;
    private float displayValue = -1;
    private float targetValue;
    private boolean dragging = false;


    public NumberSliderElement(final BooleanSetting setting, float scale) {
        super(scale);
        this.setting = setting;
        this.height = 14;
        // Starting the displayed value at the stored value keeps the knob from sliding in on the
        // first frame.
        displayValue = Float.parseFloat("" + setting.getValue());
    }


    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean hovered;
        // The hit box is given in unscaled layout units and multiplied by scale before it is
        // compared with the raw mouse position. scrollY moves the box vertically.
        hovered = mouseX > (x + 170) * this.scale && mouseX < (x + 170 + 170 - 2) * this.scale && mouseY > (y + 4 + scrollY) * this.scale && mouseY < (y + 10 + scrollY) * this.scale;

        if (mouseButton == 0 && hovered) {
            dragging = true;
        }
    }


    @Override
    public void draw(int mouseX, int mouseY, float partialTicks) {
        int hoverInt;

        float trackW = 148 - 18;
        Game.getFonts().boldFont18.drawString(setting.getName().toUpperCase(), x + 10, y + 2, -1895825408);

        // There is no release callback, so dragging ends on the first frame in which the left
        // button is up.
        if (dragging && !Mouse.isButtonDown(0)) {
            dragging = false;
        }

        DrawingHelper.drawRect(x + 179.5f, y + 5.5f, x + 180.5f + trackW, y + 8.5f, -822083584);

        // Each pixel column gets its own hue, colorI/130, so the track runs from red through the
        // full spectrum.
        for (int colorI = 0; colorI < trackW; colorI++) {
            hoverInt = Color.HSBtoRGB(colorI / trackW, 1f, 1f);
            DrawingHelper.drawRect(x + 180 + colorI, y + 6, x + 181 + colorI, y + 8,
                    hoverInt);
        }

        float min = Float.parseFloat("" + setting.getMin());
        float max = Float.parseFloat("" + setting.getMax());

        if (dragging) {
            // Maps the mouse offset from the track start to the range and keeps two decimals. For
            // example, with min 0, max 10, scale 1, x 0 and mouse at 245, (245-180)*10/130 gives
            // 5.0.
            targetValue = Math.round((min + ((mouseX - (x + 180) * this.scale) * ((max - min) / (trackW * this.scale)))) * 100.0) / 100f;

            if (setting.getType().equals(ValueType.INT)) {
                targetValue = Math.round(targetValue);
            }

            // Dragging past either end of the track pins the value to min or max.
            if (targetValue < min) {
                targetValue = min;
            } else if (targetValue > max) {
                targetValue = max;
            }

            switch (setting.getType()) {
                case INT: {
                    setting.setValue(Integer.parseInt((int) targetValue + ""));
                    break;
                }
                case FLOAT: {
                    setting.setValue(targetValue);
                    break;
                }
                case DOUBLE: {
                    setting.setValue(Double.parseDouble(targetValue + ""));
                }
            }
        }

        float current = Float.parseFloat(setting.getValue() + "");
        float delta;
        if (current < displayValue) {
            delta = displayValue - current;
        } else {
            delta = current - displayValue;
        }

        // The step grows with the range and with the remaining distance and shrinks as timerTicks
        // rises. With range 10, delta 2 and timerTicks 4, (0.5+16)/5 gives 3.3.
        float step = (((max - min) / 20) + (delta * 8)) / (GameClient.timerTicks + 1);

        // The floor keeps the knob moving when the distance is tiny.
        if (step < .0001) step = .0001f;

        float latest = Float.parseFloat(setting.getValue() + "");
        // Steps that would overshoot snap straight to the stored value.
        if (displayValue < latest) {
            if (displayValue + step <= latest) displayValue += step;
            else displayValue = latest;
        } else if (displayValue > latest) {
            if (displayValue - step >= latest) displayValue -= step;
            else displayValue = latest;
        }

        // With percent 50 the knob center sits 65 pixels into the track.
        double percent = (100 * ((displayValue - min) / (max - min)));

        GL11.glColor4f(0.25f, 0.45f, 1f, 1f);
        RenderUtil.drawCircle(x + 181.25f + (trackW * percent / 100), y + 7.25f, 4.5);

        float floatValue = Float.parseFloat(setting.getValue() + "");
        // The inner dot takes the value itself as its hue, so only the fractional part counts. A
        // value of exactly 0 gives -1, which is opaque white.
        hoverInt = floatValue == 0 ? -1 : Color.HSBtoRGB(floatValue, 1f, 1f);

        GL11.glColor4f((float) (hoverInt >> 16 & 255) / 255.0F, (float) (hoverInt >> 8 & 255) / 255.0F, (float) (hoverInt & 255) / 255.0F, 1f);
        RenderUtil.drawCircle(x + 181.25f + (trackW * percent / 100), y + 7.25f, 2.7f);
    }
}
