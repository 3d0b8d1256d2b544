/*
 * Places a widget with the mouse. Each frame it draws a grid of thirds whose bottom-middle cell is
 * split in half, makes the cell under the mouse the widget's anchor and draws the widget there.
 * Unless the right button is held, the widget is clamped to a margin inside the screen edges. A
 * left click sets the anchor and opens a new InteractiveScreen, while Escape restores the snapshot
 * and returns to the parent screen.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class WidgetPlacementScreen extends Screen {
    private final ScalableWidget widget;
    private InteractiveScreen parentScreen;
    // Where the widget was, put back when the editor is left with Escape.
    private final WidgetSnapshot snapshot;

    public WidgetPlacementScreen(InteractiveScreen screen, ScalableWidget widget) {
        // The snapshot is taken before this constructor makes the widget visible, so it is built
        // from the widget as it was on entry.
        this.snapshot = new WidgetSnapshot(screen, widget, null, 0, 0);
        widget.setVisible(true);
        this.widget = widget;
        parentScreen = screen;
    }

    @Override
    public void updateScreen(){}
    @Override
    public void initGui(){}

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks){
        drawDefaultBackground();
        RenderUtil.drawRoundedRect(0.0D, (double)(this.height / 3), (double)this.width, (double)((float)(this.height / 3) + 0.5F), 0.0D, 1862270976);
        RenderUtil.drawRoundedRect(0.0D, (double)(this.height / 3 * 2), (double)this.width, (double)((float)(this.height / 3 * 2) + 0.5F), 0.0D, 1862270976);
        RenderUtil.drawRoundedRect((double)(this.width / 3), 0.0D, (double)((float)(this.width / 3) + 0.5F), (double)this.height, 0.0D, 1862270976);
        RenderUtil.drawRoundedRect((double)(this.width / 3 * 2), 0.0D, (double)((float)(this.width / 3 * 2) + 0.5F), (double)this.height, 0.0D, 1862270976);
        RenderUtil.drawRoundedRect((double)(this.width / 3 + this.width / 6), (double)(this.height / 3 * 2), (double)((float)(this.width / 3 + this.width / 6) + 0.5F), (double)this.height, 0.0D, 1862270976);
        // Undoes the display scale factor for the label, so a factor of 2 gives 0.5.
        float scale = 1.0F / Game.getScaleFactor();
        // The widget grows to fit its label plus 6 at that scale, and to at least 18 high. A label
        // 60 wide at factor 2 needs (60+6)*0.5 = 33.
        float sizeFactor = (float)(this.fontRenderer.getStringWidth(this.widget.getText()) + 6) * scale;
        if (this.widget.scaleX < sizeFactor) {
            this.widget.scaleX = (int)sizeFactor;
        }

        if (this.widget.scaleY < 18.0F) {
            this.widget.scaleY = 18.0F;
        }

        MapScaler scaler = new MapScaler(this.client, this.client.displayWidth, this.client.displayHeight);
        float[] offsets = AnchorUtil.getOffsets(mouseX, mouseY, scaler);
        Anchor anchor = AnchorUtil.getAnchor(mouseX, mouseY, scaler);
        // The highlight covers the anchor cell: a third of each side, or a sixth wide for either
        // half of the bottom-middle cell. The centre cell gets none.
        if (anchor != Anchor.MIDDLE_MIDDLE) {
            if (anchor != Anchor.MIDDLE_BOTTOM_LEFT && anchor != Anchor.MIDDLE_BOTTOM_RIGHT) {
                DrawingHelper.drawRect(offsets[0], offsets[1], offsets[0] + (float)(scaler.getWidth() / 3), offsets[1] + (float)(scaler.getHeight() / 3), 788529152);
            } else {
                DrawingHelper.drawRect(offsets[0], offsets[1], offsets[0] + (float)(scaler.getWidth() / 6), offsets[1] + (float)(scaler.getHeight() / 3), 788529152);
            }
        }

        int width = scaler.getWidth();
        int height = scaler.getHeight();
        float[] widgetOffsets = AnchorUtil.getWidgetOffsets(this.widget, mouseX, mouseY, scaler);
        // Entering a new cell switches the anchor and zeroes the offset before the new offset is
        // set below.
        if (anchor != this.widget.getAnchor()) {
            this.widget.setAnchor(anchor);
            this.widget.setOffset(0.0F, 0.0F);
        }

        // While the right button is up, edge guides are drawn and the position is clamped. Holding
        // the button frees the widget from the margins.
        if (!Mouse.isButtonDown(1)) {
            RenderUtil.drawRoundedRect(2.0D, 0.0D, 2.5D, (double)height, 0.0D, -15599126);
            RenderUtil.drawRoundedRect((double)((float)width - 2.5F), 0.0D, (double)(width - 2), (double)height, 0.0D, -15599126);
            RenderUtil.drawRoundedRect(0.0D, 2.0D, (double)width, 2.5D, 0.0D, -15599126);
            RenderUtil.drawRoundedRect(0.0D, (double)((float)height - 3.5F), (double)width, (double)(height - 3), 0.0D, -15599126);
        }

        float x = (float)mouseX - offsets[0] - widgetOffsets[0];
        float y = (float)mouseY - offsets[1] - widgetOffsets[1];
        if (!Mouse.isButtonDown(1)) {
            float[] bounds = this.widget.computeBounds(scaler, false);
            // The size passed is the widget's width times its scale setting, truncated, so 33 at
            // scale 1.5 gives 49.
            x = this.clampHorizontal(this.widget, x, bounds, (float)((int)((float)this.widget.scaleX * ((Float)this.widget.scaleSetting.getValue()))), false);
            y = this.clampVertical(this.widget, y, bounds, (float)((int)((float)this.widget.scaleY * ((Float)this.widget.scaleSetting.getValue()))), false);
        }

        this.widget.setOffset(x, y);
        GL11.glPushMatrix();
        this.widget.renderAt(scaler);
        RenderUtil.drawRoundedRect(-2.0D, -2.0D, (double)(this.widget.scaleX + 2.0F), (double)(this.widget.scaleY + 2.0F), 4.0D, 551805923);
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, scale);
        this.fontRenderer.drawText(this.widget.getText(), 0.0F, -1.0F, -1, true);
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

    /**
     * Keeps the left edge (position plus bounds[0] times the scale) at least margin 3 from the
     * left, and the right edge at most margin from this.width. With bounds[0] 0, scale 1, size 50
     * and width 400, a position of 380 becomes 400-50-3 = 347. Both calls here pass false for
     * noMargin.
     */
    private float clampHorizontal(ScalableWidget widget, float position, float[] bounds, float size, boolean noMargin) {
        float result = position;
        int margin = noMargin ? 0 : 3;
        if (position + bounds[0] * (Float)widget.scaleSetting.getValue() < (float)margin) {
            result = -bounds[0] * (Float)widget.scaleSetting.getValue() + (float)margin;
        } else if (position + bounds[0] * (Float)widget.scaleSetting.getValue() + size > (float)(this.width - margin)) {
            result = (float)((int)((float)this.width - bounds[0] * (Float)widget.scaleSetting.getValue() - size - (float)margin));
        }

        return result;
    }

    /**
     * Follows the same rule as clampHorizontal on the vertical axis, with margin 2 against
     * this.height.
     */
    private float clampVertical(ScalableWidget widget, float position, float[] bounds, float size, boolean noMargin) {
        float result = position;
        int margin = noMargin ? 0 : 2;
        if (position + bounds[1] * (Float)widget.scaleSetting.getValue() < (float)margin) {
            result = -bounds[1] * (Float)widget.scaleSetting.getValue() + (float)margin;
        } else if (position + bounds[1] * (Float)widget.scaleSetting.getValue() + size > (float)(this.height - margin)) {
            result = (float)((int)((float)this.height - bounds[1] * (Float)widget.scaleSetting.getValue() - size - (float)margin));
        }

        return result;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int b){
        if (b != 0) {
            return;
        }
        // Right and middle clicks return above, so only a left click reaches here. The anchor is
        // taken from the click point itself.
        Anchor anchor = AnchorUtil.getAnchor(mouseX, mouseY, new MapScaler(this.client, this.client.displayWidth, this.client.displayHeight));
        this.widget.setAnchor(anchor);
        GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"),
                1.0F));
        this.widget.setVisible(true);

        //become inventory mode
        InteractiveScreen io = new InteractiveScreen();
        this.client.displayScreen(io);
        // These are set after displayScreen. The new screen targets its own inventory, disabled,
        // with progress 0 and the parent screen's inventory texture.
        io.target = io.inventory;
        io.target.enabled = false;
        io.target.textureLocation = parentScreen.inventory.textureLocation;
        io.target.progress = 0;
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int b){
    }
    @Override
    public void keyTyped(char c, int i){
        // Key code 1 is LWJGL's Escape. The widget is restored from the snapshot before the parent
        // screen is shown again.
        if (i == 1) {
            this.snapshot.restore();
            this.client.displayScreen(parentScreen);
        }
    }
}
