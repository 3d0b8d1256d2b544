/*
 * Draws the waypoints in an entity's shadowParts list, and only while the game's shadows setting
 * is on. For each available waypoint it draws a beam when renderer.options is set and the world
 * cell under it is active. It draws a name tag when showShadows is set and
 * gameSettings.shadowsEnabled is off. Both fade with distance through one alpha factor:
 * distance/30 below 30 blocks, never under 0.2, and otherwise 1.
 */
package unnamed;

import java.util.ArrayList;

import static org.lwjgl.opengl.GL11.*;

public class WaypointRenderer extends RendererBase {

    RenderManager renderer = null;

    public WaypointRenderer(RenderManager r) {
        renderer = r;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity3 entity) {
        return new ResourceLocation("", "");
    }

    public void renderWaypoints(LivingEntity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        if (!Game.getInstance().getSettings().shadows.isEnabled()) {
            return;
        }
        for (Waypoint part : (ArrayList<Waypoint>) entity.shadowParts) {
            if (part.isAvailable()) {
                int posX = part.getPosX();
                int posZ = part.getPosZ();
                int posY = part.getPosY();
                // The straight-line distance to the player drives the fade, the label's metre
                // count and the tag scale.
                double distanceTo = Math.sqrt(part.distanceSquared(GameClient.getInstance().player));
                if (renderer.options) {
                    if (entity.worldObj.getCellAt(posX, posZ).active) {
                        // The beam's base sits at world Y 0. Like X and Z, it is made
                        // camera-relative by subtracting the render position.
                        double ge = 0 - EntityRenderDispatcher.renderPosY;
                        renderBeam(part, posX - EntityRenderDispatcher.renderPosX, ge, posZ - EntityRenderDispatcher.renderPosZ, 64, distanceTo);
                    }
                }
                if (renderer.showShadows) {
                    if (!renderer.game.gameSettings.shadowsEnabled) {
                        renderNameTag(part, part.name, x + posX, y + posY + 1.0D, z + posZ, 64, distanceTo);
                    }
                }
            }
        }
    }

    /**
     * Draws four square tubes around the block's centre (the +0.5), each one a triangle strip from
     * y2 up to 256 above it. For a = 0..3 the half-widths are 0.105, 0.315, 0.525 and 0.735.
     * Additive blending (SRC_ALPHA, ONE) with colours scaled by 0.02 makes the overlapping tubes
     * brightest at the core.
     */
    public void renderBeam(Waypoint part, double x2, double y2, double z2, float size, double distanceTo) {
        int height = 256;
        float sa = 0.02f;
        double cloud = 1.05;
        double cloudd = 1.05;
        float r = part.red;
        float b = part.blue;
        float g = part.green;
        // At 15 blocks this gives 0.5. At 3 blocks it gives 0.1, which is raised to 0.2. From 30
        // blocks on it is 1.
        float f1 = distanceTo < 30 ? (float) distanceTo / 30 : 1.0f;
        if (f1 < 0.2f) {
            f1 = 0.2f;
        }
        Tessellator tessellator = Tessellator.instance;
        glDisable(GL_TEXTURE_2D);
        glDisable(GL_LIGHTING);
        glDisable(GL_FOG);
        glDepthMask(false);
        glEnable(GL_BLEND);
        glAlphaFunc(GL_GREATER, 0.1F);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE);
        // four nested, increasingly wide beams drawn as triangle strips
        for (int a = 0; a < 4; a++) {
            tessellator.startDrawing(5);
            tessellator.setColorRGBAF(r * sa, g * sa, b * sa, 0.8F * f1);
            double s = (0.1 + (0.2d * a)) * cloud;
            double sBottom = (0.1 + (0.2d * a)) * cloudd;
            // The corners go (-s,-s), (+s,-s), (+s,+s), (-s,+s) and back to (-s,-s), so the fifth
            // pair closes the tube. Each corner adds a bottom vertex and a top vertex. Because
            // cloud equals cloudd, the top and bottom widths match.
            for (int ii = 0; ii < 5; ii++) {
                double x = (x2 + 0.5) + (0 - s);
                double z = (z2 + 0.5) + (0 - s);
                if (ii == 1 || ii == 2) {
                    x += s * 2;
                }
                if (ii == 2 || ii == 3) {
                    z += s * 2;
                }

                double x1 = (x2 + 0.5) + (0 - sBottom);
                double z1 = (z2 + 0.5) + (0 - sBottom);
                if (ii == 1 || ii == 2) {
                    x1 += sBottom * 2;
                }
                if (ii == 2 || ii == 3) {
                    z1 += sBottom * 2;
                }
                tessellator.addVertex(x1, y2 + 0, z1);
                tessellator.addVertex(x, y2 + height, z);
            }

            tessellator.draw();
        }
        glDisable(GL_BLEND);
        glEnable(GL_FOG);
        glEnable(GL_LIGHTING);
        glEnable(GL_TEXTURE_2D);
        glDepthMask(true);
    }

    /**
     * Draws only within renderer.shadowDistance, or at any distance when that value is negative.
     * Beyond 0.75 of the render distance in blocks (setting × 16), the position is pulled in to
     * that radius along the same direction, and the scale is computed from that radius.
     */
    protected void renderNameTag(Waypoint part, String label, double x, double y, double z, int size, double distanceTo) {
        double scaleDistance = distanceTo;
        glAlphaFunc(GL_GREATER, 0.1F);
        if (distanceTo <= renderer.shadowDistance || renderer.shadowDistance < 0) {
            label = label + " (" + (int) distanceTo + "m)";
            double max = renderer.game.gameSettings.getFloat(GameSettings.RENDER_DISTANCE) * 16.0F
                    * 0.75;
            // pull far labels in to the render distance, keeping their direction
            if (distanceTo > max) {
                // Dividing by the distance and multiplying by max keeps the direction. At distance
                // 200 with max 96, each coordinate is multiplied by 0.48.
                x = (x / distanceTo) * max;
                y = (y / distanceTo) * max;
                z = (z / distanceTo) * max;
                scaleDistance = max;
            }
            FontRenderer fontRenderer = getFontRenderer();
            // The scale grows linearly with distance. At 10 blocks it is (10*0.1+1)*0.0266 =
            // 0.0532.
            float scale = ((float) scaleDistance * 0.1F + 1.0F) * 0.0266F;
            glPushMatrix();
            glTranslatef((float) x + 0.5F, (float) y + 1.3F, (float) z + 0.5F);
            glNormal3f(0.0F, 1.0F, 0.0F);
            // Undoing the viewer's yaw and pitch turns the tag to face the camera. The negative X
            // and Y scale below flips the text so it reads upright.
            glRotatef(-EntityRenderDispatcher.instance.entityYaw, 0.0F, 1.0F, 0.0F);
            glRotatef(EntityRenderDispatcher.instance.entityPitch, 1.0F, 0.0F, 0.0F);
            glScalef(-scale, -scale, scale);
            glDisable(GL_LIGHTING);
            glDisable(GL_FOG);
            glDepthMask(false);
            glDisable(GL_DEPTH_TEST);
            glEnable(GL_BLEND);
            glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
            Tessellator tessellator = Tessellator.instance;
            int yOffset = 0;

            glDisable(GL_TEXTURE_2D);
            int xx = fontRenderer.getStringWidth(label) / 2;
            // The first backing pass is depth-tested, so blocks hide it. It writes depth only for
            // tags nearer than max, so pulled-in tags leave the depth buffer alone.
            glEnable(GL_DEPTH_TEST);
            if (distanceTo < max) {
                glDepthMask(true);
            }
            float f1 = distanceTo < 30 ? (float) distanceTo / 30 : 1.0f;
            if (f1 < 0.2f) {
                f1 = 0.2f;
            }
            // Larger polygon-offset units push a quad further back. The coloured frame (3)
            // therefore sits behind the dark inner quad (1), and both sit behind the text.
            glEnable(GL_POLYGON_OFFSET_FILL);
            glPolygonOffset(1.0f, 3f);
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAF(part.red, part.green, part.blue, (0.6F) * f1);
            // The coloured frame extends 2 px past the text on each side and runs from y -2 to 9.
            // The dark quad is 1 px inside it, from -1 to 8.
            tessellator.addVertex(-xx - 2, -2 + yOffset, 0.0D);
            tessellator.addVertex(-xx - 2, 9 + yOffset, 0.0D);
            tessellator.addVertex(xx + 2, 9 + yOffset, 0.0D);
            tessellator.addVertex(xx + 2, -2 + yOffset, 0.0D);
            tessellator.draw();
            glPolygonOffset(1.0f, 1f);
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAF(0f, 0f, 0f, 0.15F);
            tessellator.addVertex(-xx - 1, -1 + yOffset, 0.0D);
            tessellator.addVertex(-xx - 1, 8 + yOffset, 0.0D);
            tessellator.addVertex(xx + 1, 8 + yOffset, 0.0D);
            tessellator.addVertex(xx + 1, -1 + yOffset, 0.0D);
            tessellator.draw();
            glDisable(GL_DEPTH_TEST);
            // second, fainter pass that stays visible through blocks
            glDepthMask(false);
            glPolygonOffset(1.0f, 7f);
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAF(part.red, part.green, part.blue, (0.15F) * f1);
            tessellator.addVertex(-xx - 2, -2 + yOffset, 0.0D);
            tessellator.addVertex(-xx - 2, 9 + yOffset, 0.0D);
            tessellator.addVertex(xx + 2, 9 + yOffset, 0.0D);
            tessellator.addVertex(xx + 2, -2 + yOffset, 0.0D);
            tessellator.draw();
            glPolygonOffset(1.0f, 5f);
            tessellator.startDrawingQuads();
            tessellator.setColorRGBAF(0f, 0f, 0f, 0.15F * f1);
            tessellator.addVertex(-xx - 1, -1 + yOffset, 0.0D);
            tessellator.addVertex(-xx - 1, 8 + yOffset, 0.0D);
            tessellator.addVertex(xx + 1, 8 + yOffset, 0.0D);
            tessellator.addVertex(xx + 1, -1 + yOffset, 0.0D);
            tessellator.draw();
            glDisable(GL_POLYGON_OFFSET_FILL);
            glEnable(GL_TEXTURE_2D);
            int v = 0xCCCCCC;
            int w = 0xFFFFFF;
            // The label is drawn twice. It is first drawn grey with the depth test off, so it
            // shows through blocks, and then drawn white with the depth test on. The alpha is
            // f1*255 in the top byte, so an f1 of 0.2 gives 51.
            fontRenderer.drawString(label, -fontRenderer.getStringWidth(label) / 2, yOffset, v | (int) (f1 * 255.0F) << 24);
            glEnable(GL_DEPTH_TEST);
            fontRenderer.drawString(label, -fontRenderer.getStringWidth(label) / 2, yOffset, w | (int) (f1 * 255.0F) << 24);
            glEnable(GL_DEPTH_TEST);
            glDepthMask(true);
            glEnable(GL_FOG);
            glEnable(GL_LIGHTING);
            glDisable(GL_BLEND);
            glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            glPopMatrix();
        }
    }

    @Override
    public void doRender(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
        renderWaypoints((LivingEntity2) entity, x, y, z, yaw, partialTicks);
    }

}
