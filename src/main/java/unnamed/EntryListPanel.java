/*
 * Draws a collapsible list panel: a header with an icon and title that, while pressed, grows over
 * a timed animation into a scrollable list of the entry manager's entries followed by an "add"
 * row. setBounds records the collapsed header height once and sizes the list area and scroll bar
 * from the entry count. onPress draws the header and, when expanded, the clipped rows, while
 * mouseReleased repeats the same row geometry to find which row was hit. Row i (counting from 1,
 * skipping items with no entry) sits at y + panelHeight + i*16 - 8, so drawing and hit-testing
 * must use the same formula.
 */
package unnamed;

import java.awt.Color;
import java.util.Set;

import org.lwjgl.input.Keyboard;

import static org.lwjgl.opengl.GL11.*;

public class EntryListPanel extends Widget
{
    /**
     * Initialised when the class loads, so Game.getInstance() must already return a working
     * instance by then.
     */
    public static final EntryManager entryManager = Game.getInstance().getEntryManager();
    private ResourceLocation icon;
    private String title;
    /**
     * Header colour pairs, each resolved by the hovered flag; the idle/selected set is used while
     * the manager is inactive, the hover set otherwise.
     */
    private final ColorScheme hoverFill, hoverEdge, hoverGlow, idleFill, idleEdge, selectedFill;
    /**
     * Its progress scales how much of the list is revealed; mouseReleased only acts once it
     * reports finished.
     */
    private final Cooldown animationTimer;
    /**
     * Collapsed header height, captured by the first setBounds while still zero; later calls grow
     * height but leave this alone.
     */
    private float panelHeight;
    private boolean expanded;
    private final WidgetContainer parentScreen;
    private final ScrollPanel scrollBar;
    /**
     * Height of the list area below the header, capped at 120.
     */
    private float contentHeight;

    public EntryListPanel(WidgetContainer parentScreen, String title, ResourceLocation icon)
    {
        this.parentScreen = parentScreen;
        this.icon = icon;
        this.title = title;
        this.scrollBar = new ScrollPanel(this);
        hoverFill = new ColorScheme(0x4fffffff, 0xffffffff);
        hoverEdge = new ColorScheme(0x40000000, 0x1a858585);
        hoverGlow = new ColorScheme(0x40000000, 0x1a858585);
        idleFill = new ColorScheme(0x4fffffff, 0xffffffff);
        idleEdge = new ColorScheme(new Color(0.8f, 0.15f, 0.15f, 0.25f).getRGB(), new Color(0.8f, 0.15f, 0.15f, 0.15f).getRGB());
        selectedFill = new ColorScheme(new Color(0.8f, 0.15f, 0.15f, 0.25f).getRGB(), new Color(0.8f, 0.15f, 0.15f, 0.15f).getRGB());

        animationTimer = new Cooldown(300);
    }

    public void drawPanel()
    {
        setBounds(x, y, width, height);
    }

    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        super.setBounds(x, y, width, height);
        Keyboard.enableRepeatEvents(true);
        // Only the first call sets it, so later expansions through setBounds do not change the
        // header size.
        if(panelHeight == 0)
            panelHeight = height;
        // One 16px row per entry plus the add row, plus 12 padding: 3 entries give 4*16+12 = 76,
        // while 10 entries give 188 and are capped at 120.
        contentHeight = Math.min((entryManager.getEntries().size() + 1) * 16 + 12, 120);

        // A 4px-wide bar along the right edge, starting 6px below the header and 7px shorter than
        // the list area.
        scrollBar.setBounds(x + width - 5, y + panelHeight + 6, 4, contentHeight - 7);
        // The scrollable height counts the add row too, so it can exceed the capped visible height
        // and enable scrolling.
        scrollBar.setContentHeight((entryManager.getEntries().size() + 1) * 16 + 4);
    }

    @Override
    public void onClose()
    {
        scrollBar.onClose();
    }

    @Override
    protected void onPress(float mouseX, float mouseY, boolean mousePressed)
    {
        // Only counts as hovered while the mouse is pressed and inside the current bounds, which
        // include the expanded list.
        boolean hovered = mousePressed && contains(mouseX, mouseY);
        if (!entryManager.isActive())
            RenderUtil.drawBorderedRectEx(x, y, x + width, y + panelHeight, idleFill.getColor(hovered).getRGB(), idleEdge.getColor(hovered).getRGB(), selectedFill.getColor(hovered).getRGB());
        else
            RenderUtil.drawBorderedRectEx(x, y, x + width, y + panelHeight, hoverFill.getColor(hovered).getRGB(), hoverEdge.getColor(hovered).getRGB(), hoverGlow.getColor(hovered).getRGB());

        float iconSize = 6;

        glColor4f(1, 1, 1, 1);
        RenderUtil.drawTexturedQuad(icon, iconSize, x + 4, y + panelHeight / 2 - iconSize);
        Game.getInstance().fontRenderer.drawString(title, x + 22, y + 4.5f, 0xafffffff);

        // The timer advances only while the pressed mouse is inside the panel.
        float progress = animationTimer.updateProgress(contains(mouseX, mouseY) && mousePressed);
        if (animationTimer.isActive())
        {
            // Calls back into setBounds, which also repositions the scroll bar; panelHeight stays
            // fixed because it is already non-zero.
            setBounds(x, y, width, panelHeight + contentHeight * progress);
            expanded = true;
        }
        else if (!animationTimer.isActive() && !contains(mouseX, mouseY))
            expanded = false;

        if (expanded)
        {
            float borderWidth = 0.5f;
            // The border starts 5px below the header and ends at the current expanded bottom.
            float clipTop = y + 5 + panelHeight;
            float clipBottom = y + height + borderWidth;
            if (clipBottom > clipTop) // only draw if not fully clipped
                DrawingHelper.drawOuterBorder(x + 1, clipTop, x + width - 1, clipBottom, borderWidth, 0x4fffffff, 0x1a858585);

            glPushMatrix();
            glEnable(GL_SCISSOR_TEST);
            // Clips rows to the region below the header whose bottom follows the animation
            // progress, using the parent's UI scale and scaled height.
            RenderUtil.applyScaledScissor((int) x, (int) (y + panelHeight), (int) (x + width), (int) (y + panelHeight + 7 + (height - panelHeight - 6) * progress), (float) (int) (parentScreen.getUiScale().getLevels() * parentScreen.getScale()), (int) parentScreen.getScaledHeight());
            scrollBar.beginScroll(mouseX, mouseY, mousePressed);

            int i = 1;
            for (EntryItem ce : Game.getInstance().getEntryManager().getEntries())
            {
                if (ce.getEntry() == null) continue;
                // Entries with no description are drawn with a red tint and red text.
                boolean comment = ce.getEntry().getDescription() == null;
                float x0 = x;
                float x1 = x + width;

                // With panelHeight 20, row 1 starts at y+28 and row 2 at y+44.
                float y0 = y + panelHeight + i * 16 - 8;
                // The scroll offset is subtracted so the mouse is compared in unscrolled list
                // coordinates; presses on the scroll bar are excluded.
                boolean hover = mouseX > x0 && mouseX < x1 &&
                        mouseY - scrollBar.getScrollOffset() > y0 && mouseY - scrollBar.getScrollOffset() < y0 + 16 &&
                        mousePressed && !scrollBar.contains(mouseX, mouseY) && !scrollBar.isPressed();
                glColor4f(comment ? 0.8f : 1,
                        comment ? 0.15f : 1,
                        comment ? 0.15f : 1,
                        hover ? 0.5f : 0.3f);
                RenderUtil.drawTexturedQuad(ce.getIcon(), iconSize, x + 4, y0 + 8 - iconSize);
                Game.getInstance().fontRenderer.drawString(ce.getEntry().getAuthor(), x + 22, y0 + 4,
                        hover ? (comment ? 0x80ff0000 : 0xffffffff) : (comment ? 0x1aff0000 : 0xafffffff));
                i++;

            }
            // "add" button below the last entry
            float y0 = y + panelHeight + i * 16 - 8;
            // The add button's hit area is only 6px wide, centred on the panel.
            boolean add = mouseX > x + width / 2 - 3 && mouseX < x + width / 2 + 3 && mouseY - scrollBar.getScrollOffset() > y0 && mouseY - scrollBar.getScrollOffset() < y0 + 16 && mousePressed && !scrollBar.contains(mouseX, mouseY) && !scrollBar.isPressed();
            glColor4f(1, 1, 1, add ? 1.0f : 0.7f);
            RenderUtil.drawTexturedQuad(new ResourceLocation("client/icons/plus-64.png"), 4, x + width / 2 - 3, y0 + iconSize / 2);

            // The scroll bar is updated after the rows, while the scissor is still enabled.
            scrollBar.onPress(mouseX, mouseY, mousePressed);
            glDisable(GL_SCISSOR_TEST);
            glPopMatrix();
        }
    }


    /**
     * Returns the height plus 32 (22 + 10).
     */
    public float computeTop(float height)
    {
        return 22 + height + 10;
    }

    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean mousePressed)
    {
        // Releases that arrive with mousePressed false are ignored.
        if (!mousePressed) return false;

        // Clicks are ignored while the expand animation is still running.
        if (animationTimer.isFinished())
        {
            scrollBar.mouseReleased(mouseX, mouseY, button, mousePressed);
            int i = 1;
            for (EntryItem ce : Game.getInstance().getEntryManager().getEntries())
            {
                // Null entries are skipped as the drawing skips them, so i counts the rows shown.
                if (ce.getEntry() == null) continue;
                float x0 = x;
                float x1 = x + width;
                float y0 = y + panelHeight + i * 16 - 8;
                boolean hover = mouseX > x0 && mouseX < x1 &&
                        mouseY - scrollBar.getScrollOffset() > y0 && mouseY - scrollBar.getScrollOffset() < y0 + 16
                        && !scrollBar.contains(mouseX, mouseY) && !scrollBar.isPressed();
                if (hover)
                {
                    GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1));
                    // refreshTitle reads the manager's selected item, not ce, so the header shows
                    // whatever the manager reports as selected.
                    if (Game.getInstance().getEntryManager().contains(ce))
                    {
                        refreshTitle();
                    }
                    else
                    {
                        Game.getInstance().getEventBus().post(new ResultEvent(false, ce.getEntry().getName(), true));
                        // Posting for an unmanaged entry stops processing, so the add row is not
                        // tested.
                        return false;
                    }
                }
                i++;
            }
            float x0 = x;
            float x1 = x + width;
            float y0 = y + panelHeight + i * 16 - 8;
            // Here the add row is tested across the full panel width.
            boolean hover = mouseX > x0 && mouseX < x1 &&
                    mouseY - scrollBar.getScrollOffset() > y0 && mouseY - scrollBar.getScrollOffset() < y0 + 16
                    && !scrollBar.contains(mouseX, mouseY) && !scrollBar.isPressed();
            if (hover)
            {
                GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1));
                Game.getInstance().getEventBus().post(new ResultEvent(false, "", false));
            }
        }

        // Every path returns false.
        return false;
    }

    /**
     * Copies the selected item's icon and author into the header.
     */
    private void refreshTitle()
    {
        EntryItem ei = entryManager.getSelected();
        setIcon(ei.getIcon());
        title = ei.getEntry().getAuthor();
    }

    public void setIcon(ResourceLocation icon)
    {
        this.icon = icon;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
