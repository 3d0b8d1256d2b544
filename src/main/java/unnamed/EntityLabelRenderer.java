package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

/**
 * Draws a screen-space label for every loaded player except the view entity, projecting each
 * position with modelviewBuffer and projectionBuffer.
 */
public class EntityLabelRenderer
        extends KeybindModule {

    /**
     * gluProject reads these two buffers as they stand. This class never writes them, so whatever
     * they hold at render time decides where labels land.
     */
    public  FloatBuffer modelviewBuffer   = BufferUtils.createFloatBuffer(16);
    public  FloatBuffer projectionBuffer  = BufferUtils.createFloatBuffer(16);
    /**
     * Keys are profile id strings and values are lists of strings drawn above that player's label.
     * Null means no extra lines for anyone.
     */
    private static Map  extraLines        = null;

    public EntityLabelRenderer(String name) {
        super(name);
        setHoldable(true);
        registerListener(RenderEvent.class, (Consumer<RenderEvent>) this::onRender);
    }

    private void onRender(RenderEvent event) {
        GameClient game = GameClient.getInstance();
        IntBuffer viewport = BufferUtils.createIntBuffer(16);
        GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
        float partialTicks = game.getTimer().renderPartialTicks;
        float camX = (float) (game.viewEntity.prevPosX +
                (game.viewEntity.posX - game.viewEntity.prevPosX) * partialTicks);
        float camY = (float) (game.viewEntity.prevPosY +
                (game.viewEntity.posY - game.viewEntity.prevPosY) * partialTicks);
        float camZ = (float) (game.viewEntity.prevPosZ +
                (game.viewEntity.posZ - game.viewEntity.prevPosZ) * partialTicks);
        // Adding 90 degrees to the pitch makes a pitch of 0 give theta = 90 degrees and a y
        // component of cos(90°) = 0, so the look vector is horizontal.
        double theta = (game.viewEntity.rotationPitch + 90.0f) *
                Math.PI / 180.0;
        double phi = (game.viewEntity.rotationYaw + 90.0f) * Math.PI / 180.0;
        boolean hasExtraLines = extraLines != null;
        Vec3 lookVec = new Vec3(Math.sin(theta) * Math.cos(phi),
                Math.cos(theta), Math.sin(theta) * Math.sin(phi));
        // When thirdPersonView is 2, the look vector is reversed before the in-front test.
        if (game.gameSettings.thirdPersonView == 2) {
            lookVec = new Vec3(lookVec.x * -1,
                    lookVec.y * -1, lookVec.z * -1);
        }
        for (int i = 0; i < game.world.getLoadedEntities().size(); i++) {
            Entity entity = (Entity) game.world.getLoadedEntities().get(i);
            if (entity == null || entity == game.viewEntity ||
                    !(entity instanceof EntityPlayer)) { continue; }
            EntityPlayer target = (EntityPlayer) entity;
            Scoreboard scoreboard = target.getScoreboard();
            ScoreObjective objective = scoreboard.getObjectiveInDisplaySlot(2);
            float extraOffset = 0.0f;
            // Within 10 blocks (100 squared) and with an objective in slot 2, the label is raised
            // by fontHeight * 0.0375. With a fontHeight of 9 that is 0.3375.
            if (target.distanceSqTo(game.viewEntity) < 100.0 &&
                    objective != null) {
                extraOffset += game.fontRenderer.fontHeight * 0.0375f;
            }
            float relX = (float) (target.prevPosX + (target.posX -
                    target.prevPosX) * partialTicks - camX);
            float relY = (float) (target.prevPosY + (target.posY -
                    target.prevPosY) * partialTicks - camY) + target.heightOffset +
                    (target.isSneaking() ? 0.3f : 0.55f) + extraOffset;
            float relZ = (float) (target.prevPosZ + (target.posZ -
                    target.prevPosZ) * partialTicks - camZ);
            Vec3 offset = new Vec3(relX, relY, relZ);
            double len = offset.length();
            Vec3 dir = offset.normalize();
            // At a dot product of 0.02 or less the target is beside or behind the view. Projecting
            // such a point would give mirrored screen coordinates, so the position is rebuilt in
            // front.
            if (lookVec.dot(dir) <= 0.02) {
                // target is not in front: place the label 89 degrees from the look direction, toward the target
                double angle = 1.5533430342749535;
                double sin = Math.sin(angle);
                double cos = Math.cos(angle);
                Vec3 cross = lookVec.cross(dir).normalize();
                double cx = cross.x; double cy = cross.y; double cz = cross.z;
                // This is a rotation matrix about the cross-product axis. Applying it to lookVec
                // and scaling by len keeps the target's distance from the camera.
                double r00 = cos + cx * cx * (1.0 - cos);
                double r01 = cx * cy * (1.0 - cos) - cz * sin;
                double r02 = cx * cz * (1.0 - cos) + cy * sin;
                double r10 = cy * cx * (1.0 - cos) + cz * sin;
                double r11 = cos + cy * cy * (1.0 - cos);
                double r12 = cy * cz * (1.0 - cos) - cx * sin;
                double r20 = cz * cx * (1.0 - cos) - cy * sin;
                double r21 = cz * cy * (1.0 - cos) + cx * sin;
                double r22 = cos + cz * cz * (1.0 - cos);
                relX = (float) (len * (r00 * lookVec.x + r01 * lookVec.y + r02 * lookVec.z));
                relY = (float) (len * (r10 * lookVec.x + r11 * lookVec.y + r12 * lookVec.z));
                relZ = (float) (len * (r20 * lookVec.x + r21 * lookVec.y + r22 * lookVec.z));
            }
            FloatBuffer screenPos = BufferUtils.createFloatBuffer(3);
            GLU.gluProject(relX, relY, relZ, modelviewBuffer, projectionBuffer, viewport, screenPos);
            // gluProject returns window pixels with the origin at the bottom left. Dividing by the
            // scale factor gives GUI units, and Y is flipped below because the GUI origin is at
            // the top left.
            float screenX = screenPos.get(0) / event.getScaler().getLevels();
            float screenY = screenPos.get(1) / event.getScaler().getLevels();
            GL11.glPushMatrix();
            GL11.glTranslatef(screenX, event.getScaler().getHeight() - screenY, 0);
            float scale = target.getScale();
            // Scale is appended only when it is not exactly 1.0. It is coloured with the same
            // thresholds as the score.
            String label = target.getName() + (scale != 1.0f ?
                    " | " + colorForValue(scale) + scale : "");
            if (objective != null) {
                Score score = scoreboard.getScore(target.getName(), objective);
                label += TextFormatting.WHITE + " | " + colorForValue(score.getScorePoints()) + score.getScorePoints();
            }
            // Width is measured on the stripped text so that formatting codes add no width. The
            // label is centred horizontally one fontHeight above the anchor.
            float width = (float) game.fontRenderer.getStringWidth(TextFormatting.stripFormatting(label));
            game.fontRenderer.drawString(label, (float) ((int) (-width) / 2), (float) -game.fontRenderer.fontHeight, -1);
            if (hasExtraLines &&
                    extraLines.containsKey(target.getGameProfile().getId().toString())) {
                List extras =  (List) extraLines.get(target.getGameProfile().getId().toString());
                // The counter starts at 1 and is incremented first, so the first extra line sits
                // at -2 * fontHeight and each later one stacks upward.
                int line = 1;
                for (String extra : (List<String>) extras) {
                    ++line;
                    game.fontRenderer.drawString(extra, (int)-width / 2,
                            -game.fontRenderer.fontHeight * line, -1);
                }
            }
            GL11.glPopMatrix();
        }
    }

    /**
     * Every threshold is strictly greater-than. For example, 15.0 gives YELLOW and exactly 5 gives
     * DARK_RED.
     */
    private TextFormatting colorForValue(float value) {
        TextFormatting color;
        if (value > 15.0f) {
            color = TextFormatting.DARK_GREEN;
        }
        else if (value > 10) {
            color = TextFormatting.YELLOW;
        }
        else if (value > 5) {
            color = TextFormatting.RED;
        }
        else {
            color = TextFormatting.DARK_RED;
        }
        return color;
    }

    public static Map getExtraLines() {
        return extraLines;
    }

    /**
     * This field is static, so every instance shares the same map.
     */
    public static void setExtraLines(Map extraLines) {
        EntityLabelRenderer.extraLines = extraLines;
    }
}
