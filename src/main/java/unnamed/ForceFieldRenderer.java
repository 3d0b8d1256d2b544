/*
 * Keeps a label-keyed map of ShapeBorder entries and subscribes two event-bus handlers when
 * constructed. On each world render it draws, for every enabled border, textured vertical walls on
 * whichever sides lie within the player's view margin. On each update it adds a border's collision
 * boxes to the event's box list when the player's motion-swept bounding box meets them. Borders
 * are added, removed and reconfigured by label through the public methods, while both handlers
 * read the same map.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

public class ForceFieldRenderer
{
    private static final ResourceLocation forcefieldTexture = new ResourceLocation("textures/misc/forcefield.png");
    private final GameClient minecraft = GameClient.getInstance();
    /**
     * Raw map from label to ShapeBorder; the handlers cast its values to ShapeBorder. A concurrent
     * map's iterators do not throw ConcurrentModificationException if entries change during a
     * handler's loop.
     */
    public Map entries = new ConcurrentHashMap();

    public ForceFieldRenderer()
    {
        // Borders whose description is not enabled are skipped. Partial ticks are passed on so the
        // drawn walls follow the interpolated camera position.
        Game.getInstance().getEventBus().subscribe(RenderWorldEvent.class, (Consumer<RenderWorldEvent>) (event) -> {
            for (ShapeBorder border : (Collection<ShapeBorder>) this.entries.values())
            {
                if (!Game.getInstance().isEnabled(border.getDescription())) continue;
                this.renderForceField(GameClient.getInstance().player, border.getMinX(), border.getMinZ(), border.getMaxX(), border.getMaxZ(), border, border.getColor(), event.getPartialTicks());
            }
        });
        Game.getInstance().getEventBus().subscribe(UpdateEvent.class, (Consumer<UpdateEvent>) (event) -> {
            for (ShapeBorder border : (Collection<ShapeBorder>) this.entries.values())
            {
                // A border is skipped when it is disabled, when the player is outside it and
                // outside collision is off, or when the player is inside it and inside collision
                // is off. Only the side whose flag is set blocks movement.
                if (!Game.getInstance().isEnabled(border.getDescription()) || !border.isOutsideEnabled() && !border.contains(minecraft.player.posX, minecraft.player.posZ) || !border.isInsideEnabled() && border.contains(minecraft.player.posX, minecraft.player.posZ)) continue;
                for (BoundingBox2 box : (List<BoundingBox2>) border.getCollisionBoxes())
                {
                    // The player's box is grown by the absolute motion on each axis and then
                    // shifted by the signed motion. This lets boxes the player is about to move
                    // into be added before the move, not only boxes already touched.
                    if (!box.intersects(minecraft.player.boundingBox.expand(Math.abs(minecraft.player.motionX), Math.abs(minecraft.player.motionY), Math.abs(minecraft.player.motionZ)).offset(minecraft.player.motionX, minecraft.player.motionY, minecraft.player.motionZ))) continue;
                    event.getBoxes().add(box);
                }
            }
        });
    }

    /**
     * Draws only when the player is within margin of at least one edge. Margin is renderDistance *
     * 16, so a renderDistance of 8 gives 128.
     */
    private void renderForceField(EntityPlayer player, double minX, double minZ, double maxX, double maxZ, ShapeBorder entry, int color, float partialTicks)
    {
        double pos;
        Tessellator tessellator = Tessellator.instance;
        double margin = this.minecraft.gameSettings.renderDistance * 16;
        if (player.posX >= maxX - margin || player.posX <= minX + margin || player.posZ >= maxZ - margin || player.posZ <= minZ + margin)
        {
            // fade factor, result is not used
            Math.pow(1.0 - entry.getDistanceToEdge(player) / margin, 4.0);
            // Camera position is interpolated between the previous and current position. For
            // example, prevPosX 10, posX 11 and partialTicks 0.25 give renderX 10.25.
            double renderX = player.prevPosX + (player.posX - player.prevPosX) * (double) partialTicks;
            double renderY = player.prevPosY + (player.posY - player.prevPosY) * (double) partialTicks;
            double renderZ = player.prevPosZ + (player.posZ - player.prevPosZ) * (double) partialTicks;
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(770, 1);
            this.minecraft.getTextureManager().bindTexture(forcefieldTexture);
            // Depth writes are turned off for the walls and turned back on after the matrix pop at
            // the end.
            GL11.glDepthMask(false);
            GL11.glPushMatrix();
            int rgb = color;
            // Unpacks a 0xRRGGBB int into 0..1 floats, so 0xFF8000 gives about 1.0, 0.502 and 0.0.
            // Any higher byte is dropped, and alpha is fixed at 1.0 below.
            float red = (float) (rgb >> 16 & 255) / 255.0F;
            float green = (float) (rgb >> 8 & 255) / 255.0F;
            float blue = (float) (rgb & 255) / 255.0F;
            GL11.glPolygonOffset(-3.0F, -3.0F);
            GL11.glEnable(32823);
            GL11.glAlphaFunc(516, 0.1F);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_CULL_FACE);
            // Scroll cycles through [0, 1) every 3000 units of world time. It is added to both U
            // and V, so the texture drifts diagonally.
            float scroll = (float) (this.minecraft.world.getWorldTime() % 3000L) / 3000.0F;
            tessellator.startDrawingQuads();
            // Translating by the negative camera position lets vertices be given in world
            // coordinates.
            GL11.glTranslated(-renderX, -renderY, -renderZ);
            tessellator.setColorRGBAF(red, green, blue, 1.0F);
            // The Z span is widened to whole blocks around the player's view margin, then clipped
            // to the border's own extent.
            double startZ = Math.max((double) MathHelper.floor(renderZ - margin), minZ);
            double endZ = Math.min((double) MathHelper.ceil(renderZ + margin), maxZ);
            // Builds the wall at maxX from quads that span Y 0 to 256 and are at most one block
            // wide. U advances 0.5 per block, and a partial last segment shrinks uWidth to match.
            // For example, startZ 10 and endZ 12.5 give quads 10–11, 11–12 and 12–12.5, with the
            // last uWidth 0.25.
            if (renderX > maxX - margin)
            {
                float uOffset = 0.0F;
                pos = startZ;
                while (pos < endZ)
                {
                    double segment = Math.min(1.0F, endZ - pos);
                    float uWidth = (float) segment * 0.5F;
                    tessellator.addVertexWithUV(maxX, 256.0, pos, scroll + uOffset, scroll + 0.0F);
                    tessellator.addVertexWithUV(maxX, 256.0, pos + segment, scroll + uWidth + uOffset, scroll + 0.0F);
                    tessellator.addVertexWithUV(maxX, 0.0, pos + segment, scroll + uWidth + uOffset, scroll + 128.0F);
                    tessellator.addVertexWithUV(maxX, 0.0, pos, scroll + uOffset, scroll + 128.0F);
                    ++pos;
                    uOffset += 0.5F;
                }
            }
            // Same strip as above, placed on the minX plane.
            if (renderX < minX + margin)
            {
                float uOffset = 0.0F;
                pos = startZ;
                while (pos < endZ)
                {
                    double segment = Math.min(1.0F, endZ - pos);
                    float uWidth = (float) segment * 0.5F;
                    tessellator.addVertexWithUV(minX, 256.0, pos, scroll + uOffset, scroll + 0.0F);
                    tessellator.addVertexWithUV(minX, 256.0, pos + segment, scroll + uWidth + uOffset, scroll + 0.0F);
                    tessellator.addVertexWithUV(minX, 0.0, pos + segment, scroll + uWidth + uOffset, scroll + 128.0F);
                    tessellator.addVertexWithUV(minX, 0.0, pos, scroll + uOffset, scroll + 128.0F);
                    ++pos;
                    uOffset += 0.5F;
                }
            }
            // X span for the two Z walls, built the same way as the Z span.
            double startX = Math.max((double) MathHelper.floor(renderX - margin), minX);
            double endX = Math.min((double) MathHelper.ceil(renderX + margin), maxX);
            // Wall at maxZ, stepping along X.
            if (renderZ > maxZ - margin)
            {
                float uOffset = 0.0F;
                pos = startX;
                while (pos < endX)
                {
                    double segment = Math.min(1.0F, endX - pos);
                    float uWidth = (float) segment * 0.5F;
                    tessellator.addVertexWithUV(pos, 256.0, maxZ, scroll + uOffset, scroll + 0.0F);
                    tessellator.addVertexWithUV(pos + segment, 256.0, maxZ, scroll + uWidth + uOffset, scroll + 0.0F);
                    tessellator.addVertexWithUV(pos + segment, 0.0, maxZ, scroll + uWidth + uOffset, scroll + 128.0F);
                    tessellator.addVertexWithUV(pos, 0.0, maxZ, scroll + uOffset, scroll + 128.0F);
                    ++pos;
                    uOffset += 0.5F;
                }
            }
            // Wall at minZ, stepping along X.
            if (renderZ < minZ + margin)
            {
                float uOffset = 0.0F;
                pos = startX;
                while (pos < endX)
                {
                    double segment = Math.min(1.0F, endX - pos);
                    float uWidth = (float) segment * 0.5F;
                    tessellator.addVertexWithUV(pos, 256.0, minZ, scroll + uOffset, scroll + 0.0F);
                    tessellator.addVertexWithUV(pos + segment, 256.0, minZ, scroll + uWidth + uOffset, scroll + 0.0F);
                    tessellator.addVertexWithUV(pos + segment, 0.0, minZ, scroll + uWidth + uOffset, scroll + 128.0F);
                    tessellator.addVertexWithUV(pos, 0.0, minZ, scroll + uOffset, scroll + 128.0F);
                    ++pos;
                    uOffset += 0.5F;
                }
            }
            // All walls queued above go to a single draw call.
            tessellator.draw();
            GL11.glTranslated(0.0, 0.0, 0.0);
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glPolygonOffset(0.0F, 0.0F);
            GL11.glDisable(32823);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_BLEND);
            // Popping the matrix undoes the camera translation.
            GL11.glPopMatrix();
            GL11.glDepthMask(true);
        }
    }

    /**
     * Keyed by the border's label, so a border with an existing label replaces the earlier one.
     */
    public void addEntry(ShapeBorder border)
    {
        this.entries.put(border.getLabel(), border);
    }

    /**
     * Returns true only when a border was registered under the label.
     */
    public boolean removeEntry(String label)
    {
        return this.entries.remove(label) != null;
    }

    /**
     * The label must be registered; otherwise get returns null and the call throws
     * NullPointerException. Ticks are multiplied by 50 before being passed, so 20 gives 1000.
     */
    public void setEntryBounds(String label, double minX, double minZ, double maxX, double maxZ, int ticks)
    {
        ((ShapeBorder) this.entries.get(label)).setSize(minX, minZ, maxX, maxZ, ticks * 50);
    }

    /**
     * Has the same registered-label precondition and ticks * 50 conversion. Color is packed RGB,
     * as unpacked during rendering.
     */
    public void configureEntry(String label, double minX, double minZ, double maxX, double maxZ, int ticks, boolean insideActive, boolean insideEnabled, int color)
    {
        ShapeBorder border = (ShapeBorder) this.entries.get(label);
        border.setSize(minX, minZ, maxX, maxZ, ticks * 50);
        border.setInsideActive(insideActive);
        border.setInsideEnabled(insideEnabled);
        border.setColor(color);
    }
}
