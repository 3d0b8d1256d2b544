/*
 * Holds a single-line editable string capped at maxLength, together with a cursor, a selection
 * anchor and a horizontal scroll offset, and draws them and edits them in response to keys and
 * mouse clicks. Typed keys arrive through charTyped and handleKeyPress, which dispatch to
 * writeText, the deletion methods and the cursor and selection setters. cursorPos is assigned only
 * in setCursorPosition, and selectionEnd and scrollOffset only in setSelectionEnd, which clamps
 * positions to the content and scrolls so that the selection end stays visible. tick advances the
 * counter that drawTextBox uses to blink the cursor. Keys do nothing unless the field is focused,
 * and enabled blocks edits but not navigation or copying.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.opengl.GL11;

public class TextInputField extends Widget {
    private final FontRenderer font2;
    private String content = "";
    private int maxLength = 120;
    /**
     * Incremented once per tick and reset to 0 on gaining focus; drawTextBox shows the cursor
     * while cursorCounter / 6 is even, so the cursor is on for 6 ticks and off for 6.
     */
    private int cursorCounter;
    private boolean enableBackground = true;
    /**
     * When true, each valid mouse release sets focus to whether the click landed inside the field.
     */
    private boolean hoverTracking = true;
    private boolean focused;
    private boolean enabled = true;
    /**
     * Index of the first character drawn; kept within 0..content.length() by setSelectionEnd.
     */
    private int scrollOffset;
    /**
     * The two ends of the selection are cursorPos and selectionEnd, in either order; when they are
     * equal there is no selection, and setCursorPosition always collapses them to one point.
     */
    private int cursorPos;
    private int selectionEnd;
    private int enabledColor = 14737632;
    private int disabledColor = 7368816;
    private boolean visible = true;
    private final int backgroundColor;
    private final int secondaryColor;
    private final boolean masked;
    private final String placeholder;

    public TextInputField(FontRenderer fontRenderer, String placeholderText, int backgroundColor, int secondaryColor) {
        this(fontRenderer, placeholderText, backgroundColor, secondaryColor, false);
    }

    public TextInputField(FontRenderer fontRenderer, String placeholderText, int backgroundColor, int secondaryColor, boolean masked) {
        font2 = fontRenderer;
        placeholder = placeholderText;

        this.backgroundColor = backgroundColor;
        this.secondaryColor = secondaryColor;
        this.masked = masked;
    }

    public void updateCursorCounter() {
        ++this.cursorCounter;
    }

    /**
     * Text longer than maxLength is cut to its first maxLength characters, and the cursor is then
     * placed after the last character with no selection.
     */
    public void setText(String text) {
        if (text.length() > this.maxLength) {
            this.content = text.substring(0, this.maxLength);
        } else {
            this.content = text;
        }

        this.moveCursorToEnd();
    }

    public String getText() {
        return this.content;
    }

    /**
     * Orders the two selection ends, so this works whichever way the selection was extended, and
     * returns "" when nothing is selected.
     */
    public String getSelectedText() {
        int selectionStart = this.cursorPos < this.selectionEnd ? this.cursorPos : this.selectionEnd;
        int selectionEnd = this.cursorPos < this.selectionEnd ? this.selectionEnd : this.cursorPos;
        return this.content.substring(selectionStart, selectionEnd);
    }

    /**
     * Replaces the selection (or inserts at the cursor when there is none) with the cleaned text,
     * trimmed to the room left under maxLength. Example: content "hello", cursorPos 1,
     * selectionEnd 3, insert "XY": start 1, end 3, available = 120 - 5 + 2 = 117, result "h" +
     * "XY" + "lo" = "hXYlo", and the cursor moves to 3, just after "XY".
     */
    public void writeText(String text) {
        String result = "";
        String cleanedText = TextUtil.cleanText(text);
        int start = this.cursorPos < this.selectionEnd ? this.cursorPos : this.selectionEnd;
        int end = this.cursorPos < this.selectionEnd ? this.selectionEnd : this.cursorPos;
        // start - end is zero or negative, so subtracting it adds the selected length back, since
        // that text is about to be removed.
        int available = this.maxLength - this.content.length() - (start - end);
        int added = 0;
        if (this.content.length() > 0) {
            result = result + this.content.substring(0, start);
        }

        int insertedLength;
        if (available < cleanedText.length()) {
            result = result + cleanedText.substring(0, available);
            insertedLength = available;
        } else {
            result = result + cleanedText;
            insertedLength = cleanedText.length();
        }

        if (this.content.length() > 0 && end < this.content.length()) {
            result = result + this.content.substring(end);
        }

        this.content = result;
        // moveCursorBy adds selectionEnd back, so the cursor ends at start + insertedLength, just
        // after the inserted text, with the selection collapsed.
        this.moveCursorBy(start - this.selectionEnd + insertedLength);
    }

    /**
     * With a selection, removes it; otherwise removes characters from the cursor up to the word
     * boundary count words away, passing that signed distance to deleteWords. Does nothing on
     * empty content.
     */
    public void deleteFromCursor(int count) {
        if (this.content.length() != 0) {
            if (this.selectionEnd != this.cursorPos) {
                this.writeText("");
            } else {
                this.deleteWords(this.getNthWordFromCursor(count) - this.cursorPos);
            }
        }
    }

    /**
     * Removes count characters after the cursor when count is positive, or -count before it when
     * negative; an existing selection is removed instead.
     */
    public void deleteWords(int count) {
        if (this.content.length() != 0) {
            if (this.selectionEnd != this.cursorPos) {
                this.writeText("");
            } else {
                boolean backwards = count < 0;
                int start = backwards ? this.cursorPos + count : this.cursorPos;
                int end = backwards ? this.cursorPos : this.cursorPos + count;
                String result = "";
                if (start >= 0) {
                    result = this.content.substring(0, start);
                }

                if (end < this.content.length()) {
                    result = result + this.content.substring(end);
                }

                this.content = result;
                // Only a backward delete moves the cursor, because the characters before it are
                // gone; a forward delete leaves it where it is.
                if (backwards) {
                    this.moveCursorBy(count);
                }
            }

        }
    }

    public int getNthWordFromCursor(int count) {
        return this.getNthWordFromPos(count, this.getCursorPosition());
    }

    public int getNthWordFromPos(int count, int pos) {
        return this.findWordBoundary(count, pos, true);
    }

    /**
     * Steps count word boundaries from pos, backward when count is negative. With flag true, runs
     * of spaces are skipped as well. Example: content "ab  cd", from 0 with count 1, the next
     * space is at 2 and the spaces are skipped to 4; from 4 with count -1, the spaces are skipped
     * to 2 and the letters back to 0.
     */
    public int findWordBoundary(int count, int pos, boolean flag) {
        int result = pos;
        boolean backwards = count < 0;
        int steps = Math.abs(count);

        for (int step = 0; step < steps; ++step) {
            if (backwards) {
                while (flag && result > 0 && this.content.charAt(result - 1) == ' ') {
                    --result;
                }

                while (result > 0 && this.content.charAt(result - 1) != ' ') {
                    --result;
                }
            } else {
                int length = this.content.length();
                // Starting exactly on a space finds that same space, so forward movement then
                // relies on the space-skipping loop to make progress.
                result = this.content.indexOf(32, result);
                if (result == -1) {
                    result = length;
                } else {
                    while (flag && result < length && this.content.charAt(result) == ' ') {
                        ++result;
                    }
                }
            }
        }

        return result;
    }

    /**
     * The offset is applied to selectionEnd, not cursorPos, so with a selection active the move is
     * measured from the selection end.
     */
    public void moveCursorBy(int offset) {
        this.setCursorPosition(this.selectionEnd + offset);
    }

    /**
     * Clamps pos to 0..content.length() and then sets selectionEnd to the same value, which drops
     * any selection and updates scrolling.
     */
    public void setCursorPosition(int pos) {
        this.cursorPos = pos;
        int length = this.content.length();
        if (this.cursorPos < 0) {
            this.cursorPos = 0;
        }

        if (this.cursorPos > length) {
            this.cursorPos = length;
        }

        this.setSelectionEnd(this.cursorPos);
    }

    public void moveCursorToStart() {
        this.setCursorPosition(0);
    }

    public void moveCursorToEnd() {
        this.setCursorPosition(this.content.length());
    }

    public boolean handleKeyPress(char c, int keyCode) {
        if (!this.focused) {
            return false;
        }

        // control characters: Ctrl+C, Ctrl+V, Ctrl+X, Ctrl+A
        switch (c) {
            case 3: {
                Screen.setClipboardString(this.getSelectedText());
                return true;
            }
            case 22: {
                if (this.enabled) {
                    this.writeText(Screen.getClipboardString());
                }

                return true;
            }
            case 24: {
                Screen.setClipboardString(this.getSelectedText());
                if (this.enabled) {
                    this.writeText("");
                }

                return true;
            }
            // setCursorPosition resets selectionEnd, so the anchor at 0 has to be set afterwards;
            // this leaves the cursor at the end with all text selected.
            case 1: {
                this.moveCursorToEnd();
                this.setSelectionEnd(0);
                return true;
            }
        }

        // key codes: left, right, backspace, delete, home, end
        switch (keyCode) {
            case 203: {
                // Shift moves only selectionEnd, growing or shrinking the selection while
                // cursorPos stays as the anchor; without Shift the selection collapses.
                if (Screen.isShiftKeyDown()) {
                    if (Screen.isCtrlKeyDown()) {
                        this.setSelectionEnd(this.getNthWordFromPos(-1, this.getSelectionEnd()));
                    } else {
                        this.setSelectionEnd(this.getSelectionEnd() - 1);
                    }
                } else if (Screen.isCtrlKeyDown()) {
                    this.setCursorPosition(this.getNthWordFromCursor(-1));
                } else {
                    this.moveCursorBy(-1);
                }

                return true;
            }
            case 205: {
                if (Screen.isShiftKeyDown()) {
                    if (Screen.isCtrlKeyDown()) {
                        this.setSelectionEnd(this.getNthWordFromPos(1, this.getSelectionEnd()));
                    } else {
                        this.setSelectionEnd(this.getSelectionEnd() + 1);
                    }
                } else if (Screen.isCtrlKeyDown()) {
                    this.setCursorPosition(this.getNthWordFromCursor(1));
                } else {
                    this.moveCursorBy(1);
                }

                return true;
            }
            // Plain backspace removes one character before the cursor; with Ctrl it removes back
            // to the previous word boundary. Either way it removes the selection instead if there
            // is one.
            case 14: {
                if (Screen.isCtrlKeyDown()) {
                    if (this.enabled) {
                        this.deleteFromCursor(-1);
                    }
                } else if (this.enabled) {
                    this.deleteWords(-1);
                }

                return true;
            }
            case 211: {
                if (Screen.isCtrlKeyDown()) {
                    if (this.enabled) {
                        this.deleteFromCursor(1);
                    }
                } else if (this.enabled) {
                    this.deleteWords(1);
                }

                return true;
            }
            case 199: {
                if (Screen.isShiftKeyDown()) {
                    this.setSelectionEnd(0);
                } else {
                    this.moveCursorToStart();
                }

                return true;
            }
            case 207: {
                if (Screen.isShiftKeyDown()) {
                    this.setSelectionEnd(this.content.length());
                } else {
                    this.moveCursorToEnd();
                }

                return true;
            }
            default: {
                // Allowed printable characters count as handled even when the field is disabled,
                // so the caller sees the key as consumed although nothing is inserted.
                if (TextUtil.isAllowedChar(c)) {
                    if (this.enabled) {
                        this.writeText(Character.toString(c));
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean valid) {
        // A release that is not valid drops focus and reports the event as handled.
        if (!valid) {
            this.setFocused(false);
            return true;
        } else {
            // A right-button release inside the field clears all text.
            if (button == 1 && this.contains(mouseX, mouseY)) {
                this.setText("");
            }

            boolean inside = mouseX >= super.x && mouseX < super.x + super.width && mouseY >= super.y && mouseY < super.y + super.height;
            if (this.hoverTracking) {
                this.setFocused(inside);
            }

            if (this.focused && button == 0 && inside) {
                float clickX = mouseX - super.x;
                if (this.enableBackground) {
                    clickX -= 4.0F;
                }

                String visibleText = this.font2.trimStringToWidth(this.content.substring(this.scrollOffset), this.getInnerWidth());
                // The number of visible characters that fit within the click's distance from the
                // text start, plus scrollOffset, gives the character index the cursor moves to.
                this.setCursorPosition(this.font2.trimStringToWidth(visibleText, clickX).length() + this.scrollOffset);
            }

            return false;
        }
    }

    /**
     * Draws the optional background, the visible text with the cursor drawn partway through it,
     * the placeholder when the field is empty and unfocused, and the selection highlight, all
     * offset by scrollOffset.
     */
    public void drawTextBox() {
        if (this.isVisible()) {
            if (this.getEnableBackground()) {
                DrawingHelper.drawRect(super.x, super.y, super.x + super.width, super.y + super.height, this.backgroundColor);
            }

            int color = this.enabled ? this.enabledColor : this.disabledColor;
            int cursorOffset = this.cursorPos - this.scrollOffset;
            int selectionOffset = this.selectionEnd - this.scrollOffset;
            String visibleText = this.font2.trimStringToWidth(this.content.substring(this.scrollOffset), this.getInnerWidth());
            if (this.masked) {
                visibleText = StringUtils.repeat('*', visibleText.length());
            }

            // The cursor may lie left or right of the visible span; then it is not drawn inside
            // the text and the text is drawn in one piece.
            boolean cursorVisible = cursorOffset >= 0 && cursorOffset <= visibleText.length();
            boolean drawCursor = this.focused && this.cursorCounter / 6 % 2 == 0 && cursorVisible;
            float textX = this.enableBackground ? super.x + 4.0F : super.x;
            // With a background, the 8-pixel-high text is centred vertically; for a height of 20
            // it is drawn 6 pixels below y.
            float textY = this.enableBackground ? super.y + (super.height - 8.0F) / 2.0F : super.y;
            float textEndX = textX;
            if (selectionOffset > visibleText.length()) {
                selectionOffset = visibleText.length();
            }

            if (visibleText.length() > 0) {
                String beforeCursor = cursorVisible ? visibleText.substring(0, cursorOffset) : visibleText;
                // drawString returns the x where drawing ended, which becomes where the cursor and
                // the rest of the text go.
                textEndX = this.font2.drawString(beforeCursor, textX, textY, color);
            }

            else if (!this.isFocused()) {
                this.font2.drawString(this.placeholder, textX, textY, color);
            }

            // a line cursor is drawn inside the text or when the field is full, an underscore otherwise
            boolean lineCursor = this.cursorPos < this.content.length() || this.content.length() >= this.getMaxLength();
            float cursorX = textEndX;
            if (!cursorVisible) {
                // An off-screen cursor is pinned to the right edge when past the visible span and
                // to the left edge when before it.
                cursorX = cursorOffset > 0 ? textX + super.width : textX;
            } else if (lineCursor) {
                cursorX = textEndX - 1.0F;
                // The line cursor sits one pixel left of the split, and the remaining text moves
                // back by the same pixel to meet it.
                --textEndX;
            }

            if (visibleText.length() > 0 && cursorVisible && cursorOffset < visibleText.length()) {
                this.font2.drawString(visibleText.substring(cursorOffset), textEndX, textY, color);
            }

            if (drawCursor) {
                if (lineCursor) {
                    DrawingHelper.drawRect(cursorX, textY - 1.0F, cursorX + 1.0F, textY + 1.0F + this.font2.fontHeight, -3092272);
                } else {
                    this.font2.drawString("_", cursorX, textY, color);
                }
            }

            // The highlight runs from the cursor x to the x of the selection end, which has been
            // clamped to the visible text length.
            if (selectionOffset != cursorOffset) {
                drawSelectionBox(cursorX, textY - 1.0F + 2.0F, textX + this.font2.getStringWidth(visibleText.substring(0, selectionOffset)) - 1.0F, textY + 1.0F + this.font2.fontHeight + 2.0F);
            }

        }
    }

    /**
     * Swaps so that x1 >= x2 and y1 >= y2, then clamps both x values to the right edge of the
     * field, so a selection running past the visible text stops at the border.
     */
    private void drawSelectionBox(float x1, float y1, float x2, float y2) {
        float temp;
        if (x1 < x2) {
            temp = x1;
            x1 = x2;
            x2 = temp;
        }

        if (y1 < y2) {
            temp = y1;
            y1 = y2;
            y2 = temp;
        }

        if (x2 > super.x + super.width) {
            x2 = super.x + super.width;
        }

        if (x1 > super.x + super.width) {
            x1 = super.x + super.width;
        }

        Tessellator tessellator = Tessellator.instance;
        // highlight the selection by drawing a quad with a color logic op
        GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
        GL11.glDisable(3553);
        GL11.glEnable(3058);
        GL11.glLogicOp(5387);
        tessellator.startDrawingQuads();
        tessellator.addVertex(x1, y2, 0.0D);
        tessellator.addVertex(x2, y2, 0.0D);
        tessellator.addVertex(x2, y1, 0.0D);
        tessellator.addVertex(x1, y1, 0.0D);
        tessellator.draw();
        GL11.glDisable(3058);
        GL11.glEnable(3553);
    }

    /**
     * Shrinking the limit below the current length truncates the content and re-clamps the cursor,
     * which also collapses any selection.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (this.content.length() > maxLength) {
            this.content = this.content.substring(0, maxLength);
            this.setCursorPosition(this.cursorPos);
        }
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public int getCursorPosition() {
        return this.cursorPos;
    }

    public boolean getEnableBackground() {
        return this.enableBackground;
    }

    public void setEnableBackground(boolean enable) {
        this.enableBackground = enable;
    }

    public void setEnabledColor(int color) {
        this.enabledColor = color;
    }

    public void setDisabledColor(int color) {
        this.disabledColor = color;
    }

    public void setFocused(boolean focus) {
        if (focus && !this.focused) {
            this.cursorCounter = 0;
        }

        this.focused = focus;
    }

    public boolean isFocused() {
        return this.focused;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public int getSelectionEnd() {
        return this.selectionEnd;
    }

    /**
     * With a background the text area loses 4 pixels on each side, matching the offsets used in
     * drawing and click mapping.
     */
    public float getInnerWidth() {
        return this.getEnableBackground() ? this.width - 8.0F : this.width;
    }

    /**
     * Clamps position to 0..content.length(), stores it as the selection end, and, when a font is
     * present, adjusts scrollOffset so that position falls inside the visible span.
     */
    public void setSelectionEnd(int position) {
        int length = this.content.length();
        if (position > length) {
            position = length;
        }

        if (position < 0) {
            position = 0;
        }

        selectionEnd = position;
        if (this.font2 != null) {
            if (this.scrollOffset > length) {
                this.scrollOffset = length;
            }

            float textWidth = this.getInnerWidth();
            String visibleText = this.font2.trimStringToWidth(this.content.substring(this.scrollOffset), textWidth);
            int visibleEnd = visibleText.length() + this.scrollOffset;
            // When the position sits exactly at the first visible character, the view scrolls back
            // by the length the three-argument trim returns for the whole content, and the later
            // clamp keeps the result at 0 or above.
            if (position == this.scrollOffset) {
                this.scrollOffset -= this.font2.trimStringToWidth(this.content, textWidth, true).length();
            }

            // Example: scrollOffset 0 with 10 characters visible and position 13 moves
            // scrollOffset to 3; a position at or before scrollOffset scrolls so it becomes the
            // first visible character.
            if (position > visibleEnd) {
                this.scrollOffset += position - visibleEnd;
            } else if (position <= this.scrollOffset) {
                this.scrollOffset -= this.scrollOffset - position;
            }

            if (this.scrollOffset < 0) {
                this.scrollOffset = 0;
            }

            if (this.scrollOffset > length) {
                this.scrollOffset = length;
            }
        }

    }

    public void setHoverTracking(boolean enable) {
        this.hoverTracking = enable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean z) {
        visible = z;
    }

    @Override
    public void tick() {
        this.updateCursorCounter();
    }

    @Override
    public void onPress(float mouseX, float mouseY, boolean z) {
        this.drawTextBox();
    }

    @Override
    public void charTyped(char c, int i) {
        this.handleKeyPress(c, i);
    }
}
