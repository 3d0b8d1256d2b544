/*
 * Shows a vertically scrolling list of fixed-height slots, drawn each frame with immediate-mode
 * OpenGL through a Tessellator; subclasses supply the slot count, slot drawing, selection state
 * and click handling. drawScreen is the per-frame entry point: it turns mouse presses, drags and
 * wheel events into changes of scrollAmount, clamps that value, then draws the background, header,
 * visible slots, edge overlays, scrollbar and subclass overlay in that order. scrollAmount, clickY
 * and scrollMultiplier carry drag state from one frame to the next. Hit testing, slot drawing and
 * header placement all place content from top + 4 + headerPadding - scrollAmount.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollableSlotList {

	private final GameClient client;
	protected int width;
	private int height;
	protected int top;
	protected int bottom;
	protected int right;
	protected int left;
	
	/**
	 * Width of the centred column used for hit testing and selection boxes; the scrollbar position
	 * does not depend on it.
	 */
	protected int listWidth = 220;
	/**
	 * Full vertical step per slot; drawSlot is told slotHeight - 4, which leaves a 4 pixel gap
	 * between entries.
	 */
	protected final int slotHeight;
	
	/**
	 * Both ids stay 0 until registerScrollButtons runs, and actionPerformed compares button ids
	 * against whatever is stored here.
	 */
	private int scrollUpButtonId;
	private int scrollDownButtonId;
	
	protected int mouseX;
	protected int mouseY;
	
	/**
	 * Only matters when content is shorter than the view: when false, the negative maximum is
	 * replaced by 0 so the list stays pinned to the top.
	 */
	protected boolean scrollClampEnabled = true;
	// -1 waits for a new press, -2 ignores the held button until it is released, otherwise the last dragged Y
	private float clickY = -2.0F;
	/**
	 * Pixels of scroll per pixel of vertical mouse movement during a drag: 1 when dragging the
	 * list body, negative when dragging the scrollbar thumb.
	 */
	private float scrollMultiplier;
	/**
	 * Pixels the content is shifted upward; it is kept as a float but truncated to int wherever
	 * layout uses it.
	 */
	private float scrollAmount;
	/**
	 * Together with lastClickTime, this detects a double click: the same index pressed again
	 * within 250 ms.
	 */
	private int lastClickedSlot = -1;
	private long lastClickTime;
	private boolean showSelectionBox = true;
	private boolean overlayVisible = true;
	private boolean backgroundVisible = true;
	private boolean hasHeader;
	protected int headerPadding;
	private boolean enabled = true;

	public ScrollableSlotList(GameClient client, int width, int height, int top, int bottom, int slotHeight) {
		this.client = client;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    /**
     * left is reset to 0 here, so setLeft must be called again afterwards for an offset list;
     * scrollAmount is kept and gets clamped on the next drawScreen.
     */
    public void setDimensions(int width, int height, int top, int bottom) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.left = 0;
        this.right = width;
    }

    public void setShowSelectionBox(boolean showSelectionBox) {
        this.showSelectionBox = showSelectionBox;
    }

    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
    }

    public void setBackgroundVisible(boolean backgroundVisible) {
        this.backgroundVisible = backgroundVisible;
    }

    /**
     * Padding is forced to 0 without a header, so content height and slot positions ignore it.
     */
    protected void setHeaderInfo(boolean hasHeader, int headerPadding) {
        this.hasHeader = hasHeader;
        this.headerPadding = headerPadding;

        if (!hasHeader) {
            this.headerPadding = 0;
        }
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int slotIndex);

    /**
     * For example, 10 slots of height 36 with padding 0 give 360.
     */
    protected int getContentHeight() {
        return (this.getSize() * this.slotHeight) + this.headerPadding;
    }

    protected abstract void drawBackground();

    protected abstract void drawSlot(int entryID, int x, int y, int height, Tessellator tessellator, int mouseX, int mouseY);

    protected void drawHeader(int x, int y, Tessellator tessellator) {
    }

    // Called when the header area above the first slot is clicked
    protected void headerClicked(int x, int y) {
    }

    protected void drawOverlay(int mouseX, int mouseY) {
    }

    /**
     * Example with top 32, padding 0, scroll 0 and slotHeight 36: y = 80 gives i = 80 - 32 - 4 =
     * 44 and slot 1. Returns -1 when outside the column, at or right of the scrollbar, above the
     * first slot or past the last one.
     */
    public int getSlotAt(int x, int y) {
        int left = this.left + this.width / 2 - this.getListWidth() / 2;
        int right = this.left + this.width / 2 + this.getListWidth() / 2;
        int i = y - this.top - this.headerPadding + (int)this.scrollAmount - 4;
        // Integer division rounds toward zero, so i from -35 to -1 would also give slot 0; the
        // separate i >= 0 check rejects those.
        int slot = i / this.slotHeight;
        return x < this.getScrollBarX() && x >= left && x <= right && slot >= 0 && i >= 0 && slot < this.getSize() ? slot : -1;
    }

    public void registerScrollButtons(int upButtonId, int downButtonId) {
        this.scrollUpButtonId = upButtonId;
        this.scrollDownButtonId = downButtonId;
    }

    /**
     * When content fits, the negative maximum is halved. Example: content 100 in a 196 pixel view
     * gives -96, then -48. The lower bound is applied first and the upper bound last, so the
     * result is -48, which pushes the content 48 pixels down.
     */
    private void clampScrollBounds() {
        int maxScroll = this.getMaxScroll();
        if (maxScroll < 0) {
            maxScroll /= 2;
        }

        if (!this.scrollClampEnabled && maxScroll < 0) {
            maxScroll = 0;
        }

        if (this.scrollAmount < 0.0F) {
            this.scrollAmount = 0.0F;
        }

        if (this.scrollAmount > (float)maxScroll) {
            this.scrollAmount = (float)maxScroll;
        }
    }

    /**
     * The visible height is bottom - top - 4, matching the 4 pixel top margin; the result is
     * negative when all content fits.
     */
    public int getMaxScroll() {
        return this.getContentHeight() - (this.bottom - this.top - 4);
    }

    public int getAmountScrolled() {
        return (int)this.scrollAmount;
    }

    public boolean isWithinBounds(int y) {
        return y >= this.top && y <= this.bottom;
    }

    /**
     * Setting clickY to -2 makes a held mouse button ignored until it is released, so a drag does
     * not resume after a programmatic scroll.
     */
    public void scrollBy(int amount) {
        this.scrollAmount += (float)amount;
        this.clampScrollBounds();
        this.clickY = -2.0F;
    }

    /**
     * Disabled buttons are ignored. Each press steps two thirds of a slot with integer division,
     * for example 36 * 2 / 3 = 24 pixels.
     */
    public void actionPerformed(ClickEvent2 button) {
        if (button.enabled) {
            if (button.id == this.scrollUpButtonId) {
                this.scrollAmount -= (float)(this.slotHeight * 2 / 3);
                this.clickY = -2.0F;
                this.clampScrollBounds();
            } else if (button.id == this.scrollDownButtonId) {
                this.scrollAmount += (float)(this.slotHeight * 2 / 3);
                this.clickY = -2.0F;
                this.clampScrollBounds();
            }

        }
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.drawBackground();
        int size = this.getSize();
        int scrollBarX = this.getScrollBarX();
        int scrollBarEnd = scrollBarX + 6;
        // Input is handled only when the mouse is strictly inside the list rectangle; outside it,
        // clickY keeps its value from the last frame.
        if (mouseX > this.left && mouseX < this.right && mouseY > this.top && mouseY < this.bottom) {
            if (Mouse.isButtonDown(0) && this.isEnabled()) {
                // -1 means the button was up on the previous handled frame, so this is a new
                // press.
                if (this.clickY == -1.0F) {
                    int keepClick = 1;
                    if (mouseY >= this.top && mouseY <= this.bottom) {
                        int left = this.width / 2 - this.getListWidth() / 2;
                        int right = this.width / 2 + this.getListWidth() / 2;
                        int relMouseY = mouseY - this.top - this.headerPadding + (int)this.scrollAmount - 4;
                        int selectedIndex = relMouseY / this.slotHeight;
                        if (mouseX >= left && mouseX <= right && selectedIndex >= 0 && relMouseY >= 0 && selectedIndex < size) {
                            // The double-click flag compares against the previous click before
                            // lastClickedSlot and lastClickTime are updated below.
                            this.elementClicked(selectedIndex, selectedIndex == this.lastClickedSlot && GameClient.getSystemTime() - this.lastClickTime < 250L, mouseX, mouseY);
                            this.lastClickedSlot = selectedIndex;
                            this.lastClickTime = GameClient.getSystemTime();
                        } else if (mouseX >= left && mouseX <= right && relMouseY < 0) {
                            this.headerClicked(mouseX - left, mouseY - this.top + (int)this.scrollAmount - 4);
                            keepClick = 0;
                        }
                        // Thumb drag example: view 200, content 400, max scroll 204, thumb 200 *
                        // 200 / 400 = 100. The multiplier becomes -1 / ((200 - 100) / 204) =
                        // -2.04, so moving the thumb down 10 pixels adds about 20 to scrollAmount,
                        // keeping the thumb under the mouse.
                        if (mouseX >= scrollBarX && mouseX <= scrollBarEnd) {
                            this.scrollMultiplier = -1.0F;
                            // Despite its name, this holds the maximum scroll. The floor of 1
                            // keeps the ratio below finite and positive when content fits.
                            int thumbHeight = this.getMaxScroll();
                            if (thumbHeight < 1) {
                                thumbHeight = 1;
                            }
                            // Math.max(1, ...) avoids an integer division by zero when the list is
                            // empty and has no header.
                            int scrollHeight = (this.bottom - this.top) * (this.bottom - this.top) / Math.max(1, this.getContentHeight());
                            if (scrollHeight < 32) {
                                scrollHeight = 32;
                            }
                            if (scrollHeight > this.bottom - this.top - 8) {
                                scrollHeight = this.bottom - this.top - 8;
                            }
                            this.scrollMultiplier /= (float)(this.bottom - this.top - scrollHeight) / (float)thumbHeight;
                        } else {
                            // A multiplier of 1 makes content follow the mouse: dragging down 10
                            // pixels lowers scrollAmount by 10.
                            this.scrollMultiplier = 1.0F;
                        }
                        if (keepClick != 0) {
                            // Header clicks store -2 instead, so they never start a drag.
                            this.clickY = (float)mouseY;
                        } else {
                            this.clickY = -2.0F;
                        }
                    } else {
                        this.clickY = -2.0F;
                    }
                } else if (this.clickY >= 0.0F) {
                    this.scrollAmount -= ((float)mouseY - this.clickY) * this.scrollMultiplier;
                    this.clickY = (float)mouseY;
                }
            } else {
                // Drain pending mouse events and scroll by half a slot per wheel notch
                while(!this.client.guiState.done && Mouse.next()) {
                    int eventDWheel = Mouse.getEventDWheel();
                    if (eventDWheel != 0) {
                        // The sign is inverted so wheel-up moves toward the top. The step is half
                        // a slot whatever the delta size, for example 18 pixels for slotHeight 36.
                        if (eventDWheel > 0) {
                            eventDWheel = -1;
                        } else if (eventDWheel < 0) {
                            eventDWheel = 1;
                        }
                        this.scrollAmount += (float)(eventDWheel * this.slotHeight / 2);
                    }
                    // Each drained event is also passed on through the client's
                    // inputEvents.poll(); the loop stops early once guiState.done is set.
                    this.client.inputEvents.poll();
                }
                // Releasing the button arms the next press as a fresh click.
                this.clickY = -1.0F;
            }
        }
        // Clamping runs every frame, so changes in size or dimensions are corrected before
        // anything is drawn.
        this.clampScrollBounds();
        GL11.glDisable(2896);
        GL11.glDisable(2912);
        Tessellator tessellator = Tessellator.instance;
        if (this.backgroundVisible) {
            this.client.getTextureManager().bindTexture(GuiTextures.optionsBackground);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            float textureScale = 32.0F;
            tessellator.startDrawingQuads();
            tessellator.setColorOpaqueInt(2105376);
            // The texture repeats every 32 pixels, and v is offset by scrollAmount so the
            // background moves with the content.
            tessellator.addVertexWithUV((double)this.left, (double)this.bottom, 0.0D, this.left / textureScale, (this.bottom + (int)this.scrollAmount) / textureScale);
            tessellator.addVertexWithUV((double)this.right, (double)this.bottom, 0.0D, this.right / textureScale, (this.bottom + (int)this.scrollAmount) / textureScale);
            tessellator.addVertexWithUV((double)this.right, (double)this.top, 0.0D, this.right / textureScale, (this.top + (int)this.scrollAmount) / textureScale);
            tessellator.addVertexWithUV((double)this.left, (double)this.top, 0.0D, this.left / textureScale, (this.top + (int)this.scrollAmount) / textureScale);
            tessellator.draw();
        }
        // These offsets (+2 column inset, +4 top margin) match the ones used by getSlotAt and
        // press handling, so drawn rows line up with hit areas.
        int listLeft = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
        int startY = this.top + 4 - (int)this.scrollAmount;
        if (this.hasHeader) {
            this.drawHeader(listLeft, startY, tessellator);
        }
        this.drawSlots(listLeft, startY, mouseX, mouseY);
        GL11.glDisable(2929);
        int arrowHeight = 4;
        if (this.overlayVisible) {
            // Repaints the strips above top and below bottom across the full width, covering slots
            // that were drawn partly outside the list.
            this.drawContainerBackground(0, this.top, 255, 255);
            this.drawContainerBackground(this.bottom, this.height, 255, 255);
        }
        GL11.glEnable(3042);
        BlendState.setBlendFunc(770, 771, 0, 1);
        GL11.glDisable(3008);
        GL11.glShadeModel(7425);
        GL11.glDisable(3553);
        // Draws 4 pixel gradients that are opaque at the list edges and fade to transparent
        // inward.
        if (this.overlayVisible) {
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAInt(0, 0);
            tessellator.addVertexWithUV((double)this.left, (double)(this.top + arrowHeight), 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double)this.right, (double)(this.top + arrowHeight), 0.0D, 1.0D, 1.0D);
            tessellator.setColorRGBAInt(0, 255);
            tessellator.addVertexWithUV((double)this.right, (double)this.top, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double)this.left, (double)this.top, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAInt(0, 255);
            tessellator.addVertexWithUV((double)this.left, (double)this.bottom, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double)this.right, (double)this.bottom, 0.0D, 1.0D, 1.0D);
            tessellator.setColorRGBAInt(0, 0);
            tessellator.addVertexWithUV((double)this.right, (double)(this.bottom - arrowHeight), 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double)this.left, (double)(this.bottom - arrowHeight), 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }
        // The scrollbar appears only when content exceeds the view.
        int maxScroll = this.getMaxScroll();
        if (maxScroll > 0) {
            int thumbHeight = (this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight();
            if (thumbHeight < 32) {
                thumbHeight = 32;
            }
            if (thumbHeight > this.bottom - this.top - 8) {
                thumbHeight = this.bottom - this.top - 8;
            }
            // Continuing the thumb example: at scroll 204 the thumb starts at top + 100 and ends
            // at the bottom.
            int thumbPosition = (int)this.scrollAmount * (this.bottom - this.top - thumbHeight) / maxScroll + this.top;
            // A negative scrollAmount, left by clamping short content, would otherwise place the
            // thumb above the track.
            if (thumbPosition < this.top) {
                thumbPosition = this.top;
            }
            // Draws the track first, then the thumb, then a lighter quad one pixel shorter on the
            // right and bottom, which leaves a darker edge.
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAInt(0, 255);
            tessellator.addVertexWithUV((double)scrollBarX, (double)this.bottom, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double)scrollBarEnd, (double)this.bottom, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV((double)scrollBarEnd, (double)this.top, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double)scrollBarX, (double)this.top, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAInt(8421504, 255);
            tessellator.addVertexWithUV((double)scrollBarX, (double)(thumbPosition + thumbHeight), 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double)scrollBarEnd, (double)(thumbPosition + thumbHeight), 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV((double)scrollBarEnd, (double)thumbPosition, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double)scrollBarX, (double)thumbPosition, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAInt(12632256, 255);
            tessellator.addVertexWithUV((double)scrollBarX, (double)(thumbPosition + thumbHeight - 1), 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double)(scrollBarEnd - 1), (double)(thumbPosition + thumbHeight - 1), 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV((double)(scrollBarEnd - 1), (double)thumbPosition, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double)scrollBarX, (double)thumbPosition, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }

        // Runs with texturing off and blending on; the calls after it restore the GL state this
        // method changed.
        this.drawOverlay(mouseX, mouseY);
        GL11.glEnable(3553);
        GL11.glShadeModel(7424);
        GL11.glEnable(3008);
        GL11.glDisable(3042);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getListWidth() {
        return this.listWidth;
    }

    public void setListWidth(int listWidth) {
        this.listWidth = listWidth;
    }

    /**
     * Positions match drawScreen: each slot's top is startY + slot * slotHeight + headerPadding.
     */
    protected void drawSlots(int x, int startY, int mouseX, int mouseY) {
        int size = this.getSize();
        Tessellator tessellator = Tessellator.instance;
        for(int slot = 0; slot < size; ++slot) {
            int slotY = startY + slot * this.slotHeight + this.headerPadding;
            int bufferSlots = this.slotHeight - 4;
            // With the overlay on, partly visible slots are drawn and the overlay hides their
            // excess. With it off, only slots lying entirely between top and bottom are drawn.
            if (slotY + (this.overlayVisible ? 0 : bufferSlots) <= this.bottom && slotY + (this.overlayVisible ? bufferSlots : 0) >= this.top) {
                // The selection box spans the full column: an outer quad extending 2 pixels around
                // the slot, then a black quad inset by 1 pixel, which leaves a 1 pixel border.
                if (this.showSelectionBox && this.isSelected(slot)) {
                    int left = this.left + (this.width / 2 - this.getListWidth() / 2);
                    int right = this.left + this.width / 2 + this.getListWidth() / 2;
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glDisable(3553);
                    tessellator.startDrawingQuads();
                    tessellator.setColorOpaqueInt(8421504);
                    tessellator.addVertexWithUV((double)left, (double)(slotY + bufferSlots + 2), 0.0D, 0.0D, 1.0D);
                    tessellator.addVertexWithUV((double)right, (double)(slotY + bufferSlots + 2), 0.0D, 1.0D, 1.0D);
                    tessellator.addVertexWithUV((double)right, (double)(slotY - 2), 0.0D, 1.0D, 0.0D);
                    tessellator.addVertexWithUV((double)left, (double)(slotY - 2), 0.0D, 0.0D, 0.0D);
                    tessellator.setColorOpaqueInt(0);
                    tessellator.addVertexWithUV((double)(left + 1), (double)(slotY + bufferSlots + 1), 0.0D, 0.0D, 1.0D);
                    tessellator.addVertexWithUV((double)(right - 1), (double)(slotY + bufferSlots + 1), 0.0D, 1.0D, 1.0D);
                    tessellator.addVertexWithUV((double)(right - 1), (double)(slotY - 1), 0.0D, 1.0D, 0.0D);
                    tessellator.addVertexWithUV((double)(left + 1), (double)(slotY - 1), 0.0D, 0.0D, 0.0D);
                    tessellator.draw();
                    GL11.glEnable(3553);
                }
                // x is the column left plus 2, and the height passed excludes the 4 pixel gap.
                this.drawSlot(slot, x, slotY, bufferSlots, tessellator, mouseX, mouseY);
            }
        }

    }

    /**
     * The 6 pixel bar sits at a fixed offset from the centre, so it depends on neither left nor
     * listWidth; with the default width 220 the column ends 14 pixels before it.
     */
    protected int getScrollBarX() {
        return this.width / 2 + 124;
    }

    /**
     * Tiles the texture every 32 pixels across the full width, with alpha1 at y1 and alpha2 at y2
     * so the strip can fade.
     */
    protected void drawContainerBackground(int y1, int y2, int alpha1, int alpha2) {
        Tessellator tessellator = Tessellator.instance;
        this.client.getTextureManager().bindTexture(GuiTextures.optionsBackground);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float f = 32.0F;
        tessellator.startDrawingQuads();
        tessellator.setColorRGBAInt(4210752, alpha2);
        tessellator.addVertexWithUV((double)this.left, (double)y2, 0.0D, 0.0D, y2 / f);
        tessellator.addVertexWithUV((double)(this.left + this.width), (double)y2, 0.0D, this.width / f, y2 / f);
        tessellator.setColorRGBAInt(4210752, alpha1);
        tessellator.addVertexWithUV((double)(this.left + this.width), (double)y1, 0.0D, this.width / f, y1 / f);
        tessellator.addVertexWithUV((double)this.left, (double)y1, 0.0D, 0.0D, y1 / f);
        tessellator.draw();
    }

    /**
     * Moves the list horizontally while keeping its width; getSlotAt and drawSlots take left into
     * account.
     */
    public void setLeft(int x) {
        this.left = x;
        this.right = x + this.width;
    }

	public int getSlotHeight() {
		return slotHeight;
	}
}
