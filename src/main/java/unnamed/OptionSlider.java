/*
 * Draws a labelled row for a boolean setting: the setting's name in upper case with a faint
 * underline. Clicking it does nothing here.
 */
package unnamed;

import java.awt.Color;

public class OptionSlider extends ButtonBase {

    private BooleanSetting setting;
    
    public OptionSlider(BooleanSetting setting, float scale) {
        super(scale);
        this.setting = setting;
        this.height = 12;
    }

    @Override
    public void draw(int x, int y, float alpha) {
        Game.getInstance().fontRenderer.drawString(this.setting.getName().toUpperCase(), this.x + 2, this.y + 2, new Color(1f, 1f, 1f, 0.9f).getRGB());

        // The underline is one pixel tall, just below the 12-pixel row, and stops 20 pixels short
        // of the row's midpoint.
        DrawingHelper.drawRect(this.x + 2, this.y + this.height, this.x + this.width / 2 - 20, this.y + this.height + 1, 0x1F2F2F2F);
    }

    @Override
    public void mouseClicked(int x, int y, int buttonCode) {

    }

}
