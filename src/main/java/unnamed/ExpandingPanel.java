/*
 * A header row with an icon and a label that grows when hovered to show a scroll panel below it.
 * onPress draws the header and advances the hover Cooldown. While that timer runs, onPress raises
 * the height from the collapsed height (value) by range times the timer's progress. It then draws
 * the scroll panel, clipped by a scissor to the area shown. Mouse releases reach the scroll panel
 * only once the timer has finished.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ExpandingPanel extends Widget {
    private ResourceLocation icon;
    private String label;
    private final ColorScheme backgroundColor;
    private final ColorScheme borderColor;
    private final ColorScheme highlightColor;
    private final Cooldown hoverTimer;
    private float value;
    private boolean dragging;
    private final WidgetContainer owner;
    private final ScrollPanel scrollBar;
    private float range;

    public ExpandingPanel(WidgetContainer owner, String string, ResourceLocation resourceLocation) {
        this.owner = owner;
        this.icon = resourceLocation;
        this.label = string;
        this.scrollBar = new ScrollPanel(this);
        this.backgroundColor = new ColorScheme(1342177279, -1);
        this.borderColor = new ColorScheme(1073741824, 444958085);
        this.highlightColor = new ColorScheme(1073741824, 444958085);
        this.hoverTimer = new Cooldown(300L);
    }

    public void drawTrack() {
        this.setBounds(this.x, this.y, this.width, this.height);
    }

    @Override
    public void setBounds(float f, float f2, float f3, float f4) {
        super.setBounds(f, f2, f3, f4);
        // The first non-zero height becomes the collapsed height, and later calls, including the
        // growth in onPress, keep it. A first height of 0 leaves it unset, so the next call sets
        // it.
        if (this.value == 0.0f) {
            this.value = f4;
        }
    }

    @Override
    public void onClose() {
        this.scrollBar.onClose();
    }

    @Override
    protected void onPress(float f, float f2, boolean bl) {
        // Hovered only when bl is set and the point is inside; this picks which colour of each
        // scheme is drawn.
        boolean bl2 = bl && this.contains(f, f2);
        RenderUtil.drawBorderedRectEx(this.x, this.y, this.x + this.width, this.y + this.value, this.backgroundColor.getColor(bl2).getRGB(), this.borderColor.getColor(bl2).getRGB(), this.highlightColor.getColor(bl2).getRGB());
        float f3 = 6.0f;
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        RenderUtil.drawTexturedQuad(this.icon, f3, this.x + 4.0f, this.y + this.value / 2.0f - f3);
        Game.getInstance().fontRenderer.drawString(this.label, this.x + 22.0f, this.y + 4.5f, -1342177281);
        // Progress of the hover timer, driven by whether the pointer is inside with bl set.
        float f4 = this.hoverTimer.updateProgress(this.contains(f, f2) && bl);
        // The body shows while the timer runs. It hides again only once the timer is idle and the
        // pointer has left.
        if (this.hoverTimer.isActive()) {
            this.setBounds(this.x, this.y, this.width, this.value + this.range * f4);
            this.dragging = true;
        } else if (!this.hoverTimer.isActive() && !this.contains(f, f2)) {
            this.dragging = false;
        }
        if (this.dragging) {
            float f5 = 0.5f;
            float f6 = this.y + 5.0f + this.value;
            float f7 = this.y + this.height + f5;
            // f7 > f6 holds only when height exceeds value + 4.5, so the body's border appears
            // only after the panel has grown that far.
            if (f7 > f6) {
                DrawingHelper.drawOuterBorder(this.x + 1.0f, f6, this.x + this.width - 1.0f, f7, f5, 1342177279, 444958085);
            }
            GL11.glPushMatrix();
            GL11.glEnable(3089);
            // Clips to the strip under the header. Its bottom is value + 7 at progress 0 and
            // reaches height + 1 at progress 1. The scale is the UI scale levels times the owner's
            // scale.
            RenderUtil.applyScaledScissor((int)this.x, (int)(this.y + this.value), (int)(this.x + this.width), (int)(this.y + this.value + 7.0f + (this.height - this.value - 6.0f) * f4), (float)(int)(this.owner.getUiScale().getLevels() * this.owner.getScale()), (int)this.owner.getScaledHeight());
            this.scrollBar.beginScroll(f, f2, bl);
            this.scrollBar.onPress(f, f2, bl);
            GL11.glDisable(3089);
            GL11.glPopMatrix();
        }
    }

    public float computeHeight(float f) {
        // Adds 32 to f (22 and then 10); for f = 40 this gives 72.
        return 22.0f + f + 10.0f;
    }

    @Override
    public boolean mouseReleased(float f, float f2, int n, boolean bl) {
        if (!bl) {
            return false;
        }
        // The scroll panel gets releases only when fully expanded. The method returns false on
        // every path.
        if (this.hoverTimer.isFinished()) {
            this.scrollBar.mouseReleased(f, f2, n, bl);
        }
        return false;
    }

    public void setIcon(ResourceLocation resourceLocation) {
        this.icon = resourceLocation;
    }

    public void setLabel(String string) {
        this.label = string;
    }
}
