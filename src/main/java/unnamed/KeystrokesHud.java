/*
 * Draws seven key boxes on every render event, each at a fixed offset in the widget's own space
 * and coloured from four colour settings. The colours are read from the settings every frame, so a
 * change shows on the next render. The keys array and the keyX and keyY arrays are parallel, so
 * one box is described by the same index in all three.
 */
package unnamed;

import java.util.function.Consumer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * The keystrokes HUD: a box for each movement key, the mouse buttons and the jump key, which turns to
 * its pressed colour while the key is held.
 */
public class KeystrokesHud extends ScalableWidget {

    // W above A S D, the mouse buttons below them and the jump key's bar at the bottom.
    private final KeyIndicator[] keys = {
            new KeyIndicator("W", Keyboard.KEY_W, 22.0F, 22.0F),
            new KeyIndicator("A", Keyboard.KEY_A, 22.0F, 22.0F),
            new KeyIndicator("S", Keyboard.KEY_S, 22.0F, 22.0F),
            new KeyIndicator("D", Keyboard.KEY_D, 22.0F, 22.0F),
            new KeyIndicator("LMB", -99, 34.0F, 22.0F),
            new KeyIndicator("RMB", -100, 34.0F, 22.0F),
            new KeyIndicator("Space", Keyboard.KEY_SPACE, 70.0F, 10.0F)
    };
    /**
     * Top-left corners of the boxes, indexed like keys, so a key added there needs offsets at the
     * same position here. Steps of 24 are a 22-wide box plus a 2 gap, so D sits at 48, RMB at 34 +
     * 2 = 36, and the space bar at 48 + 22 + 2 = 72.
     */
    private final float[] keyX = {24.0F, 0.0F, 24.0F, 48.0F, 0.0F, 36.0F, 0.0F};
    private final float[] keyY = {0.0F, 24.0F, 24.0F, 24.0F, 48.0F, 48.0F, 72.0F};

    private final BooleanSetting textColorSetting;
    private final BooleanSetting pressedTextColorSetting;
    private final BooleanSetting backgroundColorSetting;
    private final BooleanSetting pressedBackgroundColorSetting;

    public KeystrokesHud() {
        super("Keystrokes");
        setDefaultAnchor(Anchor.LEFT_TOP);
        // These equal the layout's size: three 22-wide boxes with two gaps of 2 make 70, and the
        // space bar's 10 height ending at 72 + 10 gives 82.
        setRenderOffset(70.0F, 82.0F);

        textColorSetting = new BooleanSetting(this, "Text Color")
                .setDefaultValue(0xFFFFFFFF)
                .setRange(0x80000000, 0x7FFFFFFF);
        pressedTextColorSetting = new BooleanSetting(this, "Pressed Text Color")
                .setDefaultValue(0xFF000000)
                .setRange(0x80000000, 0x7FFFFFFF);
        backgroundColorSetting = new BooleanSetting(this, "Background Color")
                .setDefaultValue(0x6F000000)
                .setRange(0x80000000, 0x7FFFFFFF);
        pressedBackgroundColorSetting = new BooleanSetting(this, "Pressed Background Color")
                .setDefaultValue(0x6FFFFFFF)
                .setRange(0x80000000, 0x7FFFFFFF);

        registerListener(RenderEvent.class, (Consumer<RenderEvent>) this::onRender);
    }

    private void onRender(RenderEvent event) {
        // The push and pop undo any matrix change renderAt makes once the boxes are drawn, so
        // later drawing is not shifted or scaled.
        GL11.glPushMatrix();
        renderAt(event.getScaler());
        for (int i = 0; i < keys.length; i++) {
            keys[i].draw(keyX[i], keyY[i], textColorSetting.getIntValue(), pressedTextColorSetting.getIntValue(),
                    backgroundColorSetting.getIntValue(), pressedBackgroundColorSetting.getIntValue());
        }
        GL11.glPopMatrix();
    }
}
