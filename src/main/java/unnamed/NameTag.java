/*
 * Keeps one shared static list of floating text labels, each with fixed world coordinates, an id
 * and an array of lines, and draws them all in renderAll. Each line is placed relative to the
 * dispatcher's render position and turned to face the viewer. It is then drawn as a translucent
 * dark box with its text drawn twice: once with depth testing off, so it shows through blocks, and
 * once with depth testing on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.lwjgl.opengl.GL11;

public class NameTag {
    private final UUID uuid;
    private String[] lines;
    private final double x;
    private final double y;
    private final double z;
    private static final List tags = new ArrayList();

    public NameTag(UUID uuid, double x, double y, double z) {
        this.uuid = uuid;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void renderAll() {
        final FontRenderer fr = GameClient.getInstance().fontRenderer;
        final EntityRenderDispatcher rm = EntityRenderDispatcher.instance;

        final Iterator tagsIt = tags.iterator();
        nextTag:

        while(tagsIt.hasNext()) {
            final NameTag tag = (NameTag)tagsIt.next();
            if (tag.getLines() != null && tag.getLines().length > 0) {
                // i counts down from the last index while line length-1-i is drawn, so lines are
                // taken in array order and the first one is placed highest.
                int i = tag.getLines().length - 1;

                while (true) {
                    if (i < 0) {
                        // Once every line of this tag is drawn, the loop jumps to the next tag;
                        // tags whose lines are null or empty are skipped.
                        continue nextTag;
                    }

                    final String nameTag = tag.getLines()[tag.getLines().length - i - 1];
                    final float x = (float)(tag.getX() - (float)rm.renderPosX);
                    // Each line sits i*0.25 above y+1: with three lines the first is at y+1.5, the
                    // second at y+1.25 and the third at y+1.0.
                    final float y = (float)(tag.getY() + 1.0D + (double)((float)i * 0.25F) - (float)rm.renderPosY);
                    final float z = (float)(tag.getZ() - (float)rm.renderPosZ);
                    final float k = 0.016666668F * 1.6F;
                    GL11.glPushMatrix();
                    GL11.glTranslatef(x, y, z);
                    GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                    GL11.glRotatef(-rm.entityYaw, 0.0F, 1.0F, 0.0F);
                    GL11.glRotatef(rm.entityPitch, 1.0F, 0.0F, 0.0F);
                    // k is 1.6/60 world units per font pixel; negating x and y flips the font's
                    // downward y axis so the text reads upright.
                    GL11.glScalef(-k, -k, k);
                    // Lighting, depth writes and the depth test are switched off so the box and
                    // the first text pass are not hidden by blocks.
                    GL11.glDisable(2896);
                    GL11.glDepthMask(false);
                    GL11.glDisable(2929);
                    GL11.glEnable(3042);
                    BlendState.setBlendFunc(770, 771, 1, 0);
                    final Tessellator tess = Tessellator.instance;
                    int lineOffset = 0;
                    GL11.glDisable(3553);
                    tess.startDrawingQuads();
                    int halfWidth = fr.getStringWidth(nameTag) / 2;
                    tess.setColorRGBAF(0.0F, 0.0F, 0.0F, 0.25F);
                    // lineOffset stays 0 here, so the box spans from -1 to 8 vertically and one
                    // pixel past the text on each side.
                    tess.addVertex((double)(-halfWidth - 1), (double)(-1 + lineOffset), 0.0D);
                    tess.addVertex((double)(-halfWidth - 1), (double)(8 + lineOffset), 0.0D);
                    tess.addVertex((double)(halfWidth + 1), (double)(8 + lineOffset), 0.0D);
                    tess.addVertex((double)(halfWidth + 1), (double)(-1 + lineOffset), 0.0D);
                    tess.draw();
                    GL11.glEnable(3553);
                    fr.drawString(nameTag, -fr.getStringWidth(nameTag) / 2, lineOffset, 553648127);
                    GL11.glEnable(2929);
                    GL11.glDepthMask(true);
                    fr.drawString(nameTag, -fr.getStringWidth(nameTag) / 2, lineOffset, -1);
                    // Restores lighting, turns blending off and resets the colour to white so
                    // following rendering is not tinted.
                    GL11.glEnable(2896);
                    GL11.glDisable(3042);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glPopMatrix();
                    --i;
                }
            }
        }

    }

    public UUID getUuid() {
        return this.uuid;
    }

    public String[] getLines() {
        return this.lines;
    }

    public void setLines(String[] lines) {
        this.lines = lines;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    /**
     * Returns the live list rather than a copy, so adding a tag to it is what makes renderAll draw
     * it.
     */
    public static List getTags() {
        return tags;
    }
}
