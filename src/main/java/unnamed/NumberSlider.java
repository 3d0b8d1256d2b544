/*
 * A settings row that shows a numeric setting's name and value and lets the user drag a slider to
 * change it. mouseClicked only starts a drag; draw, called every frame, ends the drag once button
 * 0 is released, maps the mouse x onto the setting's min to max, rounds and clamps it, stores it
 * by type and runs the screen's binding. It then eases displayValue toward the stored value and
 * draws the track, fill and knob at that eased position.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class NumberSlider extends ButtonBase {

	private BooleanSetting setting;
	/**
	 * displayValue is where the bar is drawn; starting it at the setting's value avoids a sweep on
	 * the first frame.
	 */
	private float displayValue = -1,snappedValue;
	
	/**
	 * Cleared in draw when button 0 is no longer held, so releasing anywhere ends the drag.
	 */
	private boolean dragging = false;
	
	public NumberSlider(BooleanSetting setting, float scale) {
		super(scale);
		this.setting = setting;
		this.height = 14;
		displayValue = Float.parseFloat(setting.getValue() + "");
	}
	
	@Override
	public void mouseClicked(int mouseX, int mouseY, int button) {
		// Scaled hit box for starting a drag: x from x+170 to x+338, y from y+4 to y+10, shifted
		// by scrollY.
		boolean hovered = mouseX > (this.x + 170) * scale
				&& mouseX < (((this.x + 170) + 170 - 2)) * scale
				&& mouseY > (this.y + 4 + this.scrollY) * scale
				&& mouseY < (this.y + 10 + this.scrollY) * scale;
		if (button == 0 && hovered) {
			dragging = true;
		}
	}

	@Override
	public void draw(int mouseX, int mouseY, float partialTicks) {
		int sliderWidth = 148;
		boolean mouseIn = mouseX > (this.x + 172) * scale
				&& mouseX < (((this.x + 172) + sliderWidth - 2)) * scale
				&& mouseY > (this.y + 4 + this.scrollY) * scale
				&& mouseY < (this.y + 10 + this.scrollY) * scale;
		
		Game.getInstance().fontRenderer.drawString(setting.getName().toUpperCase(), this.x + 10, this.y + 2,
				mouseIn ? Color.WHITE.getRGB() : Color.LIGHT_GRAY.getRGB());
		
		if (dragging && !Mouse.isButtonDown(0)) {
			dragging = false;
		}
		
		String valueText = setting.getValue() + "";
		Game.getInstance().fontRenderer.drawString(valueText, this.x + 154, this.y + 2, Color.WHITE.getRGB());
		//background
		RenderUtil.drawRoundedRect(this.x + 174, this.y + 6, this.x + 170 + sliderWidth - 4, this.y + 8, 1,
				mouseIn ? 0x8F000000 : 0x6F000000);
		
        // Pixels across the value span, 130 for a width of 148, measured from x+180.
        double range = sliderWidth - 18;
		
		float min = Float.parseFloat(setting.getMin() + ""),
				max = Float.parseFloat(setting.getMax() + "");
		
		// Example with min 0, max 10, scale 1 and the mouse at x+245: 65 times 10/130 gives 5.00.
		if (dragging) {
            // map the mouse position onto the value range, rounded to two decimals
            snappedValue = Math.round(
                    (min + ((mouseX - (((this.x + 180) * scale))) * ((max - min) / (range * scale))))
                            * 100)/(100.0f);
            
            // INT settings lose the two decimals and become whole numbers.
            if (setting.getType().equals(ValueType.INT)) {
				snappedValue = Math.round(snappedValue);
			}
			
			// Clamping after rounding means dragging past either end stores exactly min or max.
			if (snappedValue < min) {
				// value too small
				snappedValue = min;
			} else if (snappedValue > max) {
				// value too large
				snappedValue = max;
			}
			
			// Any other type leaves the setting unchanged.
			switch (setting.getType()) {
			case INT:
				setting.setValue(Integer.parseInt(((int)snappedValue) + ""));
				break;
			case FLOAT:
				setting.setValue(snappedValue);
				break;
			case DOUBLE:
				setting.setValue(Double.parseDouble(snappedValue +""));
				break;
			default:
				break;
			}
			
			if (setting == InteractiveScreen.instance.binding.setting) {
			}
			// Runs on every dragging frame, even if the value did not change.
			InteractiveScreen.instance.binding.run();
		}
		
		//rounded animation
		float value = Float.parseFloat(setting.getValue() + "");
		float displacement,speed;
		if (value < displayValue) {
			displacement = (displayValue - value);
		} else {
			displacement = value - displayValue;
		}
				
		// Step grows with the gap: range 10, gap 2, timerTicks 0 gives 0.5 + 16 = 16.5, closing
		// the gap in one frame; more ticks mean smaller steps.
		speed = (((max - min) / 20.0f + ((displacement * 8.0f))) / ((GameClient.timerTicks + 1)));
		// The floor keeps the bar moving when the range and the gap are both tiny.
		if (speed < 0.0001) {
			speed = 0.0001f;
		}
		
		float target = Float.parseFloat(setting.getValue() + "");
		// A step that would overshoot lands exactly on the target instead.
		if (displayValue < target) {
			if (displayValue + speed <= target) {
				displayValue += speed;
			} else {
				displayValue = target;
			}
		} else if (displayValue > target) {
			if (displayValue - speed >= target) {
				displayValue -= speed;
			} else {
				displayValue = target;
			}
		}
		
		// A value at min gives 0 and at max gives 100.
		double percent = 100 * ((displayValue - min) / (max - min));
		
		//foreground
		RenderUtil.drawRoundedRect(this.x + 174, this.y + 6,
				(this.x + 180) + range * percent / 100.0, this.y + 8, 4,
				0xD2FFFFFF);
		// Knob halo: translucent white when hovered, fainter black otherwise.
		GL11.glColor4f(mouseIn ? 1.0f : 0.0f, mouseIn ? 1.0f : 0.0f, mouseIn ? 1.0f : 0.0f,
				mouseIn ? 0.6f : 0.3f);
		RenderUtil.drawCircle((this.x + 181.25f) + range * percent / 100.0f, this.y + 7.25f,
				4.5);
		
		// Opaque white for the inner dot.
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		RenderUtil.drawCircle((this.x + 181.25f) + range * percent / 100.0f, this.y + 7.25f,
				2.7f);
	}

}
