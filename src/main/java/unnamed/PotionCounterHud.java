/*
 * Draws a count of the player's usable, beneficial splash potions as a widget anchored top right.
 * The constructor starts it hidden with zero size, creates its three settings and registers
 * onRender for render events. Each render recounts the inventory and draws a boxed count or a
 * bracketed count, depending on the background setting.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

public class PotionCounterHud extends ScalableWidget {

    private BooleanSetting backgroundSetting;
    private BooleanSetting textColorSetting;
    private BooleanSetting backgroundColorSetting;

    public PotionCounterHud() {
        super("Potion Counter");

        // Init base values
        setAnchor(Anchor.RIGHT_TOP);
        setSize(0.0F, 0.0F);
        setVisible(false);

        // Init settings
        backgroundSetting = new BooleanSetting(this, "Show Background")
                .setDefaultValue(true);
        textColorSetting = new BooleanSetting(this, "Text Color")
                .setDefaultValue(0xFFFFFFFF)
                .setRange(0x80000000, 0x7FFFFFFF);
        backgroundColorSetting = new BooleanSetting(this, "Background Color")
                .setDefaultValue(0x6F000000)
                .setRange(0x80000000, 0x7FFFFFFF);

        initText("[10 Pots]", 1.4F);

        // Register event handlers
        registerListener(RenderEvent.class, (Consumer<RenderEvent>) this::onRender);
    }

    private void onRender(RenderEvent event) {
        // Returns before the matrix push unless isPressed() is true, so push and pop stay paired.
        if (!isPressed()) return;

        // The matching pop at the end keeps the transform set by renderAt from affecting later
        // rendering.
        GL11.glPushMatrix();
        renderAt(event.getScaler());

        if ((Boolean) backgroundSetting.getValue()) {
            // Count centered on a background box
            setRenderOffset(56.0F, 18.0F);

            DrawingHelper.drawRect(
                    0.0F, 0.0F, 56.0F, 13.0F, backgroundColorSetting.getIntValue()
            );

            String text = countPotions() + " Pots";
            // The text is centred on half the scaled width, and getStringWidth(text) / 2 is
            // integer division: with a scaled width of 56 and a text width of 31, x is 28 - 15 =
            // 13.
            Game.getInstance().fontRenderer.drawString(
                    text,
                    (int) (getScaleX() / 2.0F - Game.getInstance().fontRenderer.getStringWidth(text) / 2),
                    3,
                    textColorSetting.getIntValue()
            );
        } else {
            // Bracketed count without background
            String text = "[" + countPotions() + " Pots]";
            // The first offset comes from drawText's return value rather than the fixed 56 used in
            // the boxed mode.
            setRenderOffset(
                    Game.getInstance().fontRenderer.drawText(
                            text,
                            getScaleX() / 2.0F - Game.getInstance().fontRenderer.getStringWidth(text) / 2,
                            0.0F,
                            textColorSetting.getIntValue(),
                            true
                    ), 18.0F
            );
        }

        GL11.glPopMatrix();
    }

    private long countPotions() {
        // Null slots are dropped first so the later getItem calls never see null. The splash check
        // inside anyMatch depends only on the stack, so a stack counts when it is a usable splash
        // potion with at least one beneficial effect.
        return Arrays.stream(this.gameClient.player.inventory.items)
                .filter(Objects::nonNull)
                .filter(icon -> icon.getItem() instanceof PotionItem)
                .filter(icon -> icon.getItem().isUsable(icon))
                .filter(icon -> ((PotionItem) icon.getItem()).getEffects(icon).stream()
                        .anyMatch(effect -> (effect.getCategory() == RangeRule.Category.BENEFICIAL)
                                && PotionItem.isSplash(icon.getDamageValue()))
                )
                .count();
    }
}
