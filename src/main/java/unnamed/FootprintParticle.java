/*
 * Draws a motionless, flat footprint that fades out and is removed after 200 ticks. onUpdate
 * advances the age each tick, and renderParticle turns that age, smoothed by partialTicks, into an
 * alpha value. It then binds the footprint texture and draws a horizontal quad tinted by the world
 * brightness at its block, restoring lighting and blending afterward.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_BLEND;
import static org.lwjgl.opengl.GL11.GL_LIGHTING;
import static org.lwjgl.opengl.GL11.GL_ONE_MINUS_SRC_ALPHA;
import static org.lwjgl.opengl.GL11.GL_SRC_ALPHA;
import static org.lwjgl.opengl.GL11.glBlendFunc;
import static org.lwjgl.opengl.GL11.glDisable;
import static org.lwjgl.opengl.GL11.glEnable;

public class FootprintParticle extends Particle {

    private static final ResourceLocation FOOTPRINT_TEXTURE = new ResourceLocation("textures/particle/footprint.png");
    private int age;
    private int maxAge;

    private TextureManager textureManager;

    public FootprintParticle(TextureManager textureManager, World world, double posX, double posY, double posZ) {
        super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
        this.textureManager = textureManager;
        // Motion is set to zero after the superclass constructor so the footprint stays in place.
        this.motionX = this.motionY = this.motionZ = 0.0D;
        this.maxAge = 200;
    }

    /**
     * Renders the particle
     */
    @Override
    public void renderParticle(Tessellator t, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
        // This is the fraction of life elapsed; for example, age 100 with partialTicks 0 gives
        // 0.5.
        float currentAge = ((float) this.age + partialTicks) / (float) this.maxAge;
        // This is a quadratic fade: at 0.5 it gives 2 - 0.5 = 1.5, which the next step clamps to
        // 1; it falls below 1 after about 0.707 of life and reaches 0 at the end.
        float alpha = 2.0F - currentAge * currentAge * 2.0F;

        if (alpha > 1.0F)
            alpha = 1.0F;

        // Caps the opacity at 0.2, so even a fresh footprint is faint.
        alpha *= 0.2F;
        glDisable(GL_LIGHTING);
        // Half-width of the quad, which makes the footprint 0.25 blocks square.
        float partMinX = 0.125F;
        float partOffsetX = (float) (this.posX - interpPosX);
        float partOffsetY = (float) (this.posY - interpPosY);
        float partOffsetZ = (float) (this.posZ - interpPosZ);
        float brightness = worldObj.getLightBrightness(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));
        textureManager.bindTexture(FOOTPRINT_TEXTURE);
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        t.startDrawingQuads();
        t.setColorRGBAF(brightness, brightness, brightness, alpha);
        // Four corners at one Y form a horizontal quad whose UVs span the whole texture.
        t.addVertexWithUV((double) (partOffsetX - partMinX), (double) partOffsetY, (double) (partOffsetZ + partMinX), 0.0D, 1.0D);
        t.addVertexWithUV((double) (partOffsetX + partMinX), (double) partOffsetY, (double) (partOffsetZ + partMinX), 1.0D, 1.0D);
        t.addVertexWithUV((double) (partOffsetX + partMinX), (double) partOffsetY, (double) (partOffsetZ - partMinX), 1.0D, 0.0D);
        t.addVertexWithUV((double) (partOffsetX - partMinX), (double) partOffsetY, (double) (partOffsetZ - partMinX), 0.0D, 0.0D);
        t.draw();
        glDisable(GL_BLEND);
        glEnable(GL_LIGHTING);
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate() {
        ++this.age;

        // The equality check relies on age starting at 0 and rising by exactly one per tick.
        if (this.age == this.maxAge)
            this.setDead();
    }

    /**
     * Which layer we'll go in later
     */
    @Override
    public int getFXLayer() {
        return 3;
    }
}
