// Stand-in for the game engine's renderer of living entities: it turns the entity to its body's yaw,
// lets the renderer scale it, poses and draws its model with its texture, then each extra pass that the
// renderer prepares (a layer drawn with the pass model) and what the entity holds. It also draws the
// entity's round shadow.
package unnamed;

import org.lwjgl.opengl.GL11;

public class LivingRenderer extends RendererBase {
    public ModelBase mainModel;
    public ModelBase defaultModel;
    protected ModelBase renderPassModel;

    public LivingRenderer(ModelBase model, float shadowSize) {
        this.mainModel = this.defaultModel = model;
        this.shadowSize = shadowSize;
    }

    public void setRenderPassModel(ModelBase model) {
        this.renderPassModel = model;
    }

    @Override
    public void doRender(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRender((ChunkCache) entity, x, y, z, yaw, partialTicks);
    }

    public void doRender(ChunkCache entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderLiving(entity, x, y, z, partialTicks);
    }

    public void doRender(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderLiving(entity, x, y, z, partialTicks);
    }

    private void renderLiving(ChunkCache entity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glRotatef(180.0F - entity.renderYawOffset, 0.0F, 1.0F, 0.0F);
        this.preRenderCallback(entity, partialTicks);
        // The model's units are pixels, upside down, its feet 24 pixels below its origin.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glTranslatef(0.0F, -1.5F, 0.0F);
        this.bindEntityTexture(entity);
        this.prepareModel(entity, 0, partialTicks);
        float age = entity.ticksExisted + partialTicks;
        float headYaw = entity.rotationYaw - entity.renderYawOffset;
        this.mainModel.render(entity, entity.limbSwing, entity.limbSwingAmount, age, headYaw, entity.rotationPitch, 0.0625F);
        for (int pass = 0; pass < 4; pass++) {
            if (this.shouldRenderPass(entity, pass, partialTicks) > 0 && this.renderPassModel != null) {
                this.renderPassModel.setLivingAnimations(entity, entity.limbSwing, entity.limbSwingAmount, partialTicks);
                this.renderPassModel.render(entity, entity.limbSwing, entity.limbSwingAmount, age, headYaw, entity.rotationPitch, 0.0625F);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glEnable(GL11.GL_ALPHA_TEST);
            }
        }
        this.renderHeldItem(entity, partialTicks);
        GL11.glPopMatrix();
    }

    // Poses the main model for the entity's movement this frame.
    public void prepareModel(ChunkCache entity, int pass, float partialTicks) {
        this.mainModel.setLivingAnimations(entity, entity.limbSwing, entity.limbSwingAmount, partialTicks);
    }

    // Draws the entity at the origin.
    public void render(ChunkCache entity, float partialTicks) {
        this.doRender(entity, 0.0, 0.0, 0.0, entity.rotationYaw, partialTicks);
    }

    public void preRenderCallback(ChunkCache entity, float partialTicks) {
    }

    // Prepares the extra pass: above 0 when the pass model is to be drawn.
    public int shouldRenderPass(ChunkCache entity, int pass, float partialTicks) {
        return -1;
    }

    // The stand-in's entities hold nothing.
    protected void renderHeldItem(ChunkCache entity, float partialTicks) {
    }

    // Moves a held item to the hand.
    protected void translateModel() {
    }

    protected ResourceLocation getEntityTexture(EntityLiving entity) {
        return this.getEntityTexture((Entity) entity);
    }
}
