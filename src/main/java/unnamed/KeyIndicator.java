/*
 * Draws one key or mouse button as a rectangle with a centred label, blending between its idle and
 * pressed colours over 75 ms whenever the pressed state flips. Each draw call polls the input,
 * stores the time and colour pair of any flip in fields, and later calls blend from them. Input
 * counts as down only with no screen open or a StringUtils2 or InteractiveScreen open; the sneak
 * key shows a small bar instead of its name.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class KeyIndicator {

    private String name;
    private int keyCode;
    private float width, height;
    private boolean pressed;

    private long lastToggleTime;
    private Color fromColor;
    private Color toColor;

    public KeyIndicator(String name, int keyCode, float width, float height) {
        this.name = name;
        this.keyCode = keyCode;
        this.width = width;
        this.height = height;
    }

    public void draw(float x, float y, int textColor, int pressedTextColor, int color, int pressedColor) {
        GameClient client = GameClient.getInstance();
        // -99 and -100 stand for the left and right mouse buttons
        int mouse = (keyCode == -99 || keyCode == -100) ? (keyCode == -99 ? 0 : 1) : -1;
        boolean keyDown = (client.currentScreen == null || client.currentScreen instanceof StringUtils2
                || client.currentScreen instanceof InteractiveScreen)
                        ? (mouse == -1 ? Keyboard.isKeyDown(keyCode) : Mouse.isButtonDown(mouse)) : false;
        // A flip restarts the fade from the old state's colour toward the new one; while the state
        // holds, the fields keep their values.
        if (keyDown && !pressed) {
            pressed = true;
            lastToggleTime = System.currentTimeMillis();
            fromColor = new Color(color, true);
            toColor = new Color(pressedColor, true);
        } else if (pressed && !keyDown) {
            pressed = false;
            lastToggleTime = System.currentTimeMillis();
            fromColor = new Color(pressedColor, true);
            toColor = new Color(color, true);
        }
        float time = 75F;
        int currentColor = 0;
        if (System.currentTimeMillis() - lastToggleTime < time) {
            // Fraction of the fade done: 30 ms after a flip gives 0.4, so each channel is 60% old
            // colour and 40% new.
            float relativeTime = (System.currentTimeMillis() - lastToggleTime) / time;
            currentColor = new Color((int) Math.abs((1 - relativeTime) * fromColor.getRed()
                    + relativeTime * toColor.getRed()),
                    (int) Math.abs((1 - relativeTime) * fromColor.getGreen() + relativeTime * toColor.getGreen()),
                    (int) Math.abs((1 - relativeTime) * fromColor.getBlue() + relativeTime * toColor.getBlue()),
                    (int) Math.abs((1 - relativeTime) * fromColor.getAlpha() + relativeTime * toColor.getAlpha()))
                            .getRGB();
        } else {
            // Also covers every draw before the first flip, since lastToggleTime starts at 0 and
            // fromColor and toColor are still null then.
            currentColor = keyDown ? pressedColor : color;
        }
        DrawingHelper.drawRect(x, y, x + width, y + height, currentColor);

        if (keyCode == client.gameSettings.sneakKey.getKeyCode()) {
            // Forces full alpha so a text colour given without alpha bits still shows.
            DrawingHelper.drawRect(x + width / 2F - width / 8F, y + 3F, x + width / 2F + width / 8F, y + 4F,
                    0xff000000 | (keyDown ? pressedTextColor : textColor));
        } else {
            client.fontRenderer.drawString(name, x + width / 2F - client.fontRenderer.getStringWidth(name) / 2F,
                    y + height / 2F - (float) (client.fontRenderer.fontHeight / 2) + 1F,
                    keyDown ? pressedTextColor : textColor);
        }
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public String getName() {
        return name;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getKeyCode() {
        return keyCode;
    }

}
