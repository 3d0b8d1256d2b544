package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

/**
 * The armour status HUD: a row for each armour piece that the player wears, helmet first, and one for
 * the held item, each with its name and durability or count, laid out on the side of its anchor.
 */
public class ArmorStatusHud extends ScalableWidget {

    public ArmorStatusHud() {
        super("Armor Status");
        registerListener(RenderEvent.class, (Consumer<RenderEvent>) this::onRender);
    }

    private void onRender(RenderEvent event) {
        EntityPlayer player = this.gameClient.player;
        List<ArmorStatusRow> rows = new ArrayList<>();
        for (int slot = player.inventory.armorInventory.length - 1; slot >= 0; slot--) {
            if (player.inventory.armorInventory[slot] != null) {
                rows.add(new ArmorStatusRow(player.inventory.armorInventory[slot], 16, 16, 2, false));
            }
        }
        if (player.getHeldItem() != null) {
            rows.add(new ArmorStatusRow(player.getHeldItem(), 16, 16, 2, false));
        }
        float width = 0.0F, height = 0.0F;
        for (ArmorStatusRow row : rows) {
            width = Math.max(width, row.getWidth());
            height += row.getHeight();
        }
        setRenderOffset(width, height);

        GL11.glPushMatrix();
        renderAt(event.getScaler());
        float y = 0.0F;
        for (ArmorStatusRow row : rows) {
            row.render(getBounds() == Bounds.RIGHT ? width : 0.0F, y);
            y += row.getHeight();
        }
        GL11.glPopMatrix();
    }
}
