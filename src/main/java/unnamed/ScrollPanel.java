/*
 * Implements a vertically scrolling viewport that shifts its content by a translation and draws a
 * scrollbar over it. The calls come in pairs each frame: beginScroll pushes a GL matrix translated
 * by scrollOffset, the caller draws its content, and onPress pops that matrix, handles the thumb
 * and draws the bar. endScroll and drawInverted form the same pair for a mirrored layout whose bar
 * is anchored at the bottom. Wheel input gathered in onClose goes into scrollVelocity, and the
 * next begin or end call turns it into offset. Presses recorded in mouseReleased let the pointer
 * position the thumb directly.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ScrollPanel extends Widget {

    /**
     * When non-null, wheel velocity is applied only while the pointer is inside this widget.
     */
    protected final Widget parent;

    /**
     * Accumulated wheel movement; an eighth of it becomes offset, then it is reset to zero.
     */
    protected double scrollVelocity;

    /**
     * Vertical content shift, kept between -(contentHeight - height) and 0 by the clamps.
     */
    protected float scrollOffset;

    protected float contentHeight;
    protected boolean dragging;
    /**
     * Set by the draw methods so that the clamps in beginScroll and endScroll only run after a
     * draw pass has happened.
     */
    protected boolean wasDrawn;
    protected float lastScrollOffset;
    private float dragStartOffset;
    private boolean pressed;

    public ScrollPanel(Widget widget) {
        parent = widget;
    }

    @Override
    public boolean contains(float x, float y) {
        // The x edges are inclusive and the y edges exclusive.
        return x >= this.x && x <= this.x + width && y > this.y && y < this.y + height;
    }

    @Override
    public void onPress(float x, float y, boolean wasClicked) {
        wasDrawn = true;
        // Pops the matrix pushed by beginScroll, so this must follow beginScroll in the same frame
        // or the GL matrix stack goes out of balance.
        GL11.glPopMatrix();
        boolean scrollable = isScrollable();
        if (dragging && !(Mouse.isButtonDown(0) && contains(x, y) && wasClicked)) {
            dragging = false;
        }
        if (pressed && !Mouse.isButtonDown(0)) {
            pressed = false;
        }
        float trackWidth = height;
        float scale = contentHeight;
        // x4 is the visible share of the content in percent, so thumbHeight is height squared over
        // contentHeight. With height 100 and contentHeight 400, x4 is 25 and the thumb is 25 tall.
        float x4 = (trackWidth / scale) * 100;
        float thumbHeight = trackWidth / 100 * x4;
        // y4 maps the offset onto the track. With height 100 and contentHeight 400, an offset of
        // -200 gives a y4 of -50, so the thumb spans this.y + 50 to this.y + 75.
        float y4 = (scrollOffset / 100) * x4;
        if (Mouse.isButtonDown(0) && pressed) {
            float offset = (y - this.y) / height;
            // Centres the thumb on the pointer. A press halfway down the track of the 100/400
            // example gives -200 + 12.5 = -187.5, and the clamp below then holds it within [-300,
            // 0].
            scrollOffset = -(contentHeight * offset) + thumbHeight / 2;
        }
        if (scrollable) {
            boolean onScrollBar = x >= this.x && x <= this.x + width && y > this.y - y4 && y < this.y + thumbHeight - y4;
            boolean onTrack = x >= this.x && x <= this.x + width && y > this.y && y < this.y + height - 3f;
            if (Mouse.isButtonDown(0) && !dragging && onTrack) {

            }
            if (dragging) {
                // While dragging, moves the content by a seventh of its height each time the
                // offset has changed. The direction depends on whether the pointer is past the
                // outer quarter of the thumb.
                if (scrollOffset != lastScrollOffset && lastScrollOffset != thumbHeight / 2 && lastScrollOffset!= thumbHeight / 2 + -scale + trackWidth) {
                    if (y > this.y + thumbHeight - thumbHeight / 4 - y4) {
                        scrollOffset -= scale / 7;
                    } else if (y < this.y + thumbHeight / 4 - y4) {
                        scrollOffset += scale / 7;
                    }
                    lastScrollOffset = scrollOffset;
                } else if (y > this.y + thumbHeight - thumbHeight / 4 - y4 || y < this.y + thumbHeight / 4 - y4) {
                    lastScrollOffset = 1;
                }
            }
            // Clamps after all adjustments so that the thumb is drawn from the final offset.
            if (scrollOffset < -contentHeight + trackWidth) {
                scrollOffset = -contentHeight + trackWidth;
                scrollVelocity = 0;
            }
            if (scrollOffset > 0) {
                scrollOffset = 0;
                scrollVelocity = 0;
            }
            DrawingHelper.drawRect(this.x, this.y, this.x + width, this.y + height, 0xff373737);
            DrawingHelper.drawRect(this.x, this.y - y4, this.x + width, this.y + thumbHeight - y4
                    , !onScrollBar && !dragging ? 0xffc03434 : 0xffff3333);
        }
        // Content that fits has nothing to scroll, so any leftover offset is cleared.
        if (!scrollable && scrollOffset != 0) {
            scrollOffset = 0;
        }
    }

    public void beginScroll(float x, float y, boolean wasClicked) {
        if (wasClicked && (parent == null || parent.contains(x, y))) {
            if (scrollVelocity != 0) {
                // A wheel delta of 120 gives a velocity of about 68.6 in onClose, which shifts the
                // offset by about 8.6 here.
                scrollOffset += scrollVelocity / 8;
                scrollVelocity = 0;
            }
        }
        if (wasDrawn) {
            if (scrollOffset < -contentHeight + height) {
                scrollOffset = -contentHeight + height;
                scrollVelocity = 0;
            }
            if (scrollOffset > 0) {
                scrollOffset = 0;
                scrollVelocity = 0;
            }
        }
        GL11.glPushMatrix();
        // Everything drawn before the matching onPress is shifted by the current offset.
        GL11.glTranslatef(0, scrollOffset, 0);
    }

    public void drawInverted(float x, float y, boolean wasClicked) {
        wasDrawn = true;
        GL11.glPopMatrix();
        boolean scrollable = isScrollable();
        if (dragging && !(Mouse.isButtonDown(0) && contains(x, y) && wasClicked)) {
            dragging = false;
        }
        if (pressed && !Mouse.isButtonDown(0)) {
            pressed = false;
        }
        float trackWidth = height;
        float scale = contentHeight;
        float x4 = (trackWidth / scale) * 100;
        float thumbHeight = trackWidth / 100 * x4;
        float y4 = (scrollOffset / 100) * x4;
        if (Mouse.isButtonDown(0) && pressed) {
            float offset = (y - this.y) / height;
            // Mirrors the pointer mapping for the bottom-anchored bar, with the half-height term
            // moving the reference point.
            scrollOffset = -(contentHeight - height / 2) + contentHeight * offset + thumbHeight / 2;
        }
        if (scrollable) {
            boolean onScrollBar = x >= this.x && x <= this.x + width && y > this.y - y4 && y < this.y + thumbHeight - y4;
            boolean onTrack = x >= this.x && x <= this.x + width && y > this.y && y < this.y + height - 3f;
            if (Mouse.isButtonDown(0) && !dragging && onTrack) {

            }
            if (dragging) {
                if (scrollOffset != lastScrollOffset && lastScrollOffset != thumbHeight / 2 && lastScrollOffset!= thumbHeight / 2 + -scale + trackWidth) {
                    if (y > this.y + height - thumbHeight - thumbHeight / 4 + y4) {
                        scrollOffset += scale / 7;
                    } else if (y < this.y + height - thumbHeight / 4 + y4) {
                        scrollOffset += scale / 7;
                    }
                    lastScrollOffset = scrollOffset;
                } else if (y > this.y + height - thumbHeight - thumbHeight / 4 + y4 || y < this.y + height - thumbHeight / 4 + y4) {
                    lastScrollOffset = 1;
                }
            }
            if (scrollOffset < -contentHeight + trackWidth) {
                scrollOffset = -contentHeight + trackWidth;
                scrollVelocity = 0;
            }
            if (scrollOffset > 0) {
                scrollOffset = 0;
                scrollVelocity = 0;
            }
            DrawingHelper.drawRect(this.x, this.y, this.x + width, this.y + height, 0xff373737);
            // The thumb hangs from the bottom edge and rises as the offset grows more negative.
            DrawingHelper.drawRect(this.x, this.y + height + y4, this.x + width, this.y + height - thumbHeight + y4
                    , !onScrollBar && !dragging ? 0xffc03434 : 0xffff3333);
        }
        if (!scrollable && scrollOffset != 0) {
            scrollOffset = 0;
        }
    }

    public void endScroll(float x, float y, boolean wasClicked) {
        if (wasClicked && (parent == null || parent.contains(x, y))) {
            if (scrollVelocity != 0) {
                // Subtracts where beginScroll adds, matching the negated translation below.
                scrollOffset -= scrollVelocity / 8;
                scrollVelocity = 0;
            }
        }
        if (wasDrawn) {
            if (scrollOffset < -contentHeight + height) {
                scrollOffset = -contentHeight + height;
                scrollVelocity = 0;
            }
            if (scrollOffset > 0) {
                scrollOffset = 0;
                scrollVelocity = 0;
            }
        }
        GL11.glPushMatrix();
        // Negated translation; drawInverted pops this matrix.
        GL11.glTranslatef(0, -scrollOffset, 0);
    }

    public float getScrollOffset() {
        return scrollOffset;
    }

    public boolean isScrollable() {
        // Strictly greater, so content exactly as tall as the viewport does not show a bar.
        return contentHeight > height;
    }

    @Override
    public boolean mouseReleased(float x, float y, int button, boolean inside) {
        if (contains(x, y) && inside) {
            // Records a press inside the panel; pressed stays set until onPress or drawInverted
            // sees button 0 released.
            dragStartOffset = y - this.y;
            pressed = true;
        }
        return false;
    }

    @Override
    public void onClose() {
        // Reads the wheel delta of the current LWJGL mouse event; velocity grows only when the
        // content is at least as tall as the viewport.
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            if (contentHeight >= height) {
                scrollVelocity += wheel / 1.75f;
            }
        }
    }

    public Widget getParent() {
        return this.parent;
    }

    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isPressed() {
        return pressed;
    }

}
