/*
 * One row of the armour status HUD for a single item stack. The constructor works out the row's
 * layout once from the Config settings: its height, the value text, the label, and the pixel
 * widths the widget needs to size itself. render then draws the item, lights it for that, and
 * draws the label and value beside it. The row is mirrored when the HUD holder's anchor lies on
 * the right side, so that the text ends at the given x.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ArmorStatusRow {

    public final ItemStack owner;

    public final int posX, minHeight, padding;

    private int width, height;

    private String label = "", valueText = "";

    private int labelOffset, valueWidth;

    private final boolean compact;

    private GameClient context = GameClient.getInstance();

    public ArmorStatusRow(ItemStack stack, int posX, int minHeight, int padding, boolean compact) {
        this.owner = stack;
        this.posX = posX;
        this.minHeight = minHeight;
        this.padding = padding;
        this.compact = compact;
        this.computeLayout();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private void computeLayout() {
        // Label shown means two text lines (label, then value), so twice the font height, else
        // one; minHeight is the floor, e.g. font 9, minHeight 16 gives 18 with labels and 16
        // without.
        height = (Boolean) Config.showLabel.get() ? Math.max(GameClient.getInstance().fontRenderer.fontHeight * 2, minHeight) : Math.max(context.fontRenderer.fontHeight, minHeight);
        // A null stack leaves width at 0 and both texts empty.
        if (owner != null) {
            int max = 1, current = 1;
            // Compact rows read compactWide and others read wide; with that setting off, or an
            // item that takes no damage, valueText stays empty.
            boolean useWideRender = compact ? (Boolean) Config.compactWide.get() : (Boolean) Config.wide.get();
            if (useWideRender && owner.isDamageable()) {
                // Example: getMaxDamage 250 and damage 50 give max 251 and current 201, so percent
                // is 201*100/251 = 80 by integer division.
                max = owner.getMaxDamage() + 1;
                current = max - owner.getDamageValue();
                // Mode "value" shows current, plus "/max" when showMax is on; "percent" shows the
                // percentage with "%"; any other mode leaves the text empty. Either way it is
                // prefixed by "§" and Formatter's output for the percentage or the raw count, as
                // percentMode says.
                if (((String) Config.valueMode.get()).equalsIgnoreCase("value"))
                    valueText = "§" + Formatter.format(Config.valueFormat, ((String) Config.percentMode.get()).equalsIgnoreCase("percent") ? current * 100 / max : current) + current + ((Boolean) Config.showMax.get() ? "/" + max : "");
                else
                    if (((String) Config.valueMode.get()).equalsIgnoreCase("percent"))
                        valueText = "§" + Formatter.format(Config.valueFormat, ((String) Config.percentMode.get()).equalsIgnoreCase("percent") ? current * 100 / max : current) + current * 100 / max + "%";
            }
            // Widths are measured with formatting codes stripped, so the codes add no width.
            valueWidth = context.fontRenderer.getStringWidth(GuiRenderUtils.stripColorCodes(valueText));
            // Padding, icon column (posX), padding, text: padding 2, posX 16 and a 30-pixel value
            // give 50.
            width = padding + posX + padding + valueWidth;
            if ((Boolean) Config.showLabel.get()) {
                label = owner.getDisplayName();
                // With a label the text column is the wider of label and value.
                width = padding + posX + padding + Math.max(context.fontRenderer.getStringWidth(GuiRenderUtils.stripColorCodes(label)), valueWidth);
            }
            // Used on the right side to make the label end at the text edge.
            labelOffset = context.fontRenderer.getStringWidth(GuiRenderUtils.stripColorCodes(label));
        }
    }
    /**
     * textOverhang is the x to lay out from and height is the row's y; the parameter hides the
     * field, so the field is read as this.height.
     */
    public void render(float textOverhang, float height) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // GL_RESCALE_NORMAL
        GL11.glEnable(32826);
        GlStateHelper.enableLighting();
        GlStateHelper.applyGuiLighting();
        // Sets the shared gui's zLevel before the item is drawn; it is not restored here.
        Config.gui.zLevel = -10.0f;
        // Example on the right: textOverhang 50, posX 16, padding 2 put the icon at 32 and end
        // both texts at 30, so the label starts at 30 - labelOffset.
        if (AnchorUtil.getBounds(Game.getHudHolder().element.getAnchor()) == Bounds.RIGHT) {
            // right-anchored: item and text are laid out to the left of the given x
            Config.gui.drawItemDecorations(context.fontRenderer, context.getTextureManager(), owner, (int) (textOverhang - (float)(posX + padding)), (int) height);
            GuiRenderUtils.drawItemDecorations(context.fontRenderer, this.owner, (int) (textOverhang - (float)(posX + padding)), (int) height, (Boolean) Config.shadow.get(), (Boolean) Config.border.get());
            // Lighting, normal rescaling and blending are switched off after the item so the text
            // is drawn flat.
            GlStateHelper.disableLighting();
            GL11.glDisable(32826);
            // GL_BLEND
            GL11.glDisable(3042);
            // "§r" resets formatting after each string; 16777215 is white (0xFFFFFF).
            context.fontRenderer.drawString(label + "§r", textOverhang - (float)(padding + posX + padding) - (float)labelOffset, height, 16777215);
            // The value sits half the row height down below a label, or a quarter down without
            // one: height 18 gives +9, height 16 gives +4.
            context.fontRenderer.drawString(valueText + "§r", textOverhang - (float)(padding + posX + padding) - (float)valueWidth, height + ((Boolean) Config.showLabel.get() ? (float)(this.height / 2) : (float)(this.height / 4)), 16777215);
        } else {
            Config.gui.drawItemDecorations(context.fontRenderer, context.getTextureManager(), owner, (int) textOverhang, (int) height);
            GuiRenderUtils.drawItemDecorations(context.fontRenderer, owner, (int) textOverhang, (int) height, (Boolean) Config.shadow.get(), (Boolean) Config.border.get());
            GlStateHelper.disableLighting();
            GL11.glDisable(32826);
            GL11.glDisable(3042);
            // On the left the icon sits at textOverhang and the text starts posX + padding past
            // it.
            context.fontRenderer.drawString(label + "§r", textOverhang + (float)posX + (float)padding, height, 16777215);
            context.fontRenderer.drawString(valueText + "§r", textOverhang + (float)posX + (float)padding, height + ((Boolean) Config.showLabel.get() ? (float)(this.height / 2) : (float)(this.height / 4)), 16777215);
        }

        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
