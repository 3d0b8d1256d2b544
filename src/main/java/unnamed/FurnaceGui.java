package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class FurnaceGui extends InputState {
    private final ScalableWidget furnace;
    private InteractiveScreen inventory;

    public FurnaceGui(InteractiveScreen screen, ScalableWidget furnace) {
        furnace.setVisible(true);
        this.furnace = furnace;
        inventory = screen;
    }

    @Override
    public void detectAndSendChanges(){}
    @Override
    public void onCrafting(){}

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks){
        drawGuiBackground();
        RenderUtil.drawBorderedRect(0.0D, (double)(this.guiHeight / 3), (double)this.guiWidth, (double)((float)(this.guiHeight / 3) + 0.5F), 0.0D, 1862270976);
        RenderUtil.drawBorderedRect(0.0D, (double)(this.guiHeight / 3 * 2), (double)this.guiWidth, (double)((float)(this.guiHeight / 3 * 2) + 0.5F), 0.0D, 1862270976);
        RenderUtil.drawBorderedRect((double)(this.guiWidth / 3), 0.0D, (double)((float)(this.guiWidth / 3) + 0.5F), (double)this.guiHeight, 0.0D, 1862270976);
        RenderUtil.drawBorderedRect((double)(this.guiWidth / 3 * 2), 0.0D, (double)((float)(this.guiWidth / 3 * 2) + 0.5F), (double)this.guiHeight, 0.0D, 1862270976);
        RenderUtil.drawBorderedRect((double)(this.guiWidth / 3 + this.guiWidth / 6), (double)(this.guiHeight / 3 * 2), (double)((float)(this.guiWidth / 3 + this.guiWidth / 6) + 0.5F), (double)this.guiHeight, 0.0D, 1862270976);
        float scale = 1.0F / this.game.getScaleFactor();
        float sizeFactor = (float)(this.game.getTextureManager().font.getStringWidth(this.furnace.getText()) + 6) * scale;
        if (this.furnace.width < sizeFactor) {
            this.furnace.width = (int)sizeFactor;
        }

        if (this.furnace.height < 18.0F) {
            this.furnace.height = 18.0F;
        }

        MapScaler scaler = new MapScaler(this.entry, this.entry.previewFile, this.entry.scale);
        float[] offsets = AnchorUtil.getOffsets(mouseX, mouseY, scaler);
        Anchor anchor = AnchorUtil.getAnchor(mouseX, mouseY, scaler);
        if (anchor != Anchor.MIDDLE_MIDDLE) {
            if (anchor != Anchor.MIDDLE_BOTTOM_LEFT && anchor != Anchor.MIDDLE_BOTTOM_RIGHT) {
                DrawingHelper.drawRect((double)offsets[0], (double)offsets[1], (double)(offsets[0] + (float)(scaler.getWidth() / 3)), (double)(offsets[1] + (float)(scaler.getHeight() / 3)), 788529152);
            } else {
                DrawingHelper.drawRect((double)offsets[0], (double)offsets[1], (double)(offsets[0] + (float)(scaler.getWidth() / 6)), (double)(offsets[1] + (float)(scaler.getHeight() / 3)), 788529152);
            }
        }

        int width = scaler.getWidth();
        int height = scaler.getHeight();
        float[] widgetOffsets = AnchorUtil.getWidgetOffsets(this.furnace, mouseX, mouseY, scaler);
        if (anchor != this.furnace.getAnchor()) {
            this.furnace.setAnchor(anchor);
            this.furnace.setOffset(0.0F, 0.0F);
        }

        if (!Mouse.isButtonDown(1)) {
            RenderUtil.drawBorderedRect(2.0D, 0.0D, 2.5D, (double)height, 0.0D, -15599126);
            RenderUtil.drawBorderedRect((double)((float)width - 2.5F), 0.0D, (double)(width - 2), (double)height, 0.0D, -15599126);
            RenderUtil.drawBorderedRect(0.0D, 2.0D, (double)width, 2.5D, 0.0D, -15599126);
            RenderUtil.drawBorderedRect(0.0D, (double)((float)height - 3.5F), (double)width, (double)(height - 3), 0.0D, -15599126);
        }

        float x = (float)mouseX - offsets[0] - widgetOffsets[0];
        float y = (float)mouseY - offsets[1] - widgetOffsets[1];
        if (!Mouse.isButtonDown(1)) {
            float[] bounds = this.furnace.computeBounds(scaler, false);
            x = this.clampHorizontal(this.furnace, x, bounds, (float)((int)((float)this.furnace.width * ((Float)this.furnace.guiScale.getValue()))), false);
            y = this.clampVertical(this.furnace, y, bounds, (float)((int)((float)this.furnace.height * ((Float)this.furnace.guiScale.getValue()))), false);
        }

        this.furnace.setOffset(x, y);
        GL11.glPushMatrix();
        this.furnace.renderAt(scaler);
        RenderUtil.drawBorderedRect(-2.0D, -2.0D, (double)(this.furnace.width + 2.0F), (double)(this.furnace.height + 2.0F), 4.0D, 551805923);
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, scale);
        this.game.getTextureManager().font.drawString(this.furnace.getText(), 0.0D, -1.0D, -1, 1862270976);
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

    private float clampHorizontal(ScalableWidget widget, float position, float[] bounds, float size, boolean noMargin) {
        float result = position;
        int margin = noMargin ? 0 : 3;
        if (position + bounds[0] < (float)margin) {
            result = -bounds[0] + (float)margin;
        } else if (position + bounds[0] * (Float)widget.guiScale.getValue() + size > (float)(this.guiWidth - margin)) {
            result = (float)((int)((float)this.guiWidth - bounds[0] * (Float)widget.guiScale.getValue() - size - (float)margin));
        }

        return result;
    }

    private float clampVertical(ScalableWidget widget, float position, float[] bounds, float size, boolean noMargin) {
        float result = position;
        int margin = noMargin ? 0 : 2;
        if (position + bounds[1] < (float)margin) {
            result = -bounds[1] + (float)margin;
        } else if (position + bounds[1] * (Float)widget.guiScale.getValue() + size > (float)(this.guiHeight - margin)) {
            result = (float)((int)((float)this.guiHeight - bounds[1] * (Float)widget.guiScale.getValue() - size - (float)margin));
        }

        return result;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int b){
        if (b != 0) {
            return;
        }
        Anchor anchor = AnchorUtil.getAnchor(mouseX, mouseY, new MapScaler(this.entry, this.entry.previewFile, this.entry.scale));
        this.furnace.setAnchor(anchor);
        Game.getInstance().getSoundHandler().playSound(PositionedSound.getMasterPress(new ResourceLocation("gui.button.press"),
                1.0F));
        this.furnace.setVisible(true);

        //become inventory mode
        InteractiveScreen io = new InteractiveScreen();
        entry.addScreen(io);
        io.target = io.inventory;
        io.target.enabled = false;
        io.target.textureLocation = inventory.inventory.textureLocation;
        io.target.progress = 0;
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int b){
    }
    @Override
    public void keyTyped(char c, int i){

    }
}
