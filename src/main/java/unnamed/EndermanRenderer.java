package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class EndermanRenderer extends LivingRenderer {

    private static final ResourceLocation eyesTexture =
            new ResourceLocation("textures/entity/enderman/enderman_eyes.png");
    private static final ResourceLocation texture =
            new ResourceLocation("textures/entity/enderman/enderman.png");
    private EndermanModel model;
    private Random random = new Random();

    /**
     * Default constructor, sets up the model and default shadow size
     */
    public EndermanRenderer() {
        super(new EndermanModel(), 0.5F);
        this.model = (EndermanModel) mainModel;
        setRenderPassModel(this.model);
    }

    /**
     * Renders the entity in the world
     *
     * @param entity  Info about the entity
     * @param x       X position was rendered at
     * @param y       Y position was rendered at
     * @param z       Z position was rendered at
     * @param yaw     Yaw of the entity
     * @param partialTicks Current progress through render/game tick
     */
    public void doRender(EntityEnderman entity, double x, double y, double z, float yaw, float partialTicks) {
        this.model.isCarrying = entity.getCarriedBlock().getMaterial() != Material.AIR;
        this.model.isScreaming = entity.isScreaming();
        if (entity.isScreaming()) {
            double d3 = 0.02;
            x += this.random.nextGaussian() * d3;
            z += this.random.nextGaussian() * d3;
        }
        super.doRender(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Queries texture for entity
     *
     * @param entity Entity instance
     */
    protected ResourceLocation getEntityTexture(EntityEnderman entity) {
        return texture;
    }

    /**
     * Renders currently held item
     *
     * @param entity Entity currently wielding the item
     * @param partialTicks Current progress through render/game tick
     */
    protected void renderHeldItem(EntityEnderman entity, float partialTicks) {
        super.renderHeldItem(entity, partialTicks);
        if (entity.getCarriedBlock().getMaterial() != Material.AIR) {
            GL11.glEnable(32826);
            GL11.glPushMatrix();
            float f = 0.5F;
            GL11.glTranslatef(0.0F, 0.6875F, -0.75F);
            f *= 1.0F;
            GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            GL11.glScalef(-f, -f, f);
            int val = entity.getBrightnessForRender(partialTicks);
            int x = val % 65536;
            int y = val / 65536;
            BlendState.glMultiTexCoord2f(BlendState.GL_TEXTURE1, (float) x / 1.0F, (float) y / 1.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.bindTexture(Profiler.BLOCK_ATLAS);
            BlockRenderer.drawBlock(entity.getCarriedBlock(), entity.getCarriedData(), 1.0F);
            GL11.glPopMatrix();
            GL11.glDisable(32826);
        }
    }

    /**
     * Sets up the given render pass (-1 = nothing to render, 1 = eyes pass prepared)
     *
     * @param entity Entity living
     * @param pass Requested pass
     * @param partialTicks Current progress through render/game tick
     */
    protected int shouldRenderPass(EntityEnderman entity, int pass, float partialTicks) {
        if (pass != 0) {
            return -1;
        } else {
            this.bindTexture(eyesTexture);
            float f1 = 1.0F;
            GL11.glEnable(3042);
            GL11.glDisable(3008);
            GL11.glBlendFunc(1, 1);
            GL11.glDisable(2896);
            if (entity.isInvisible()) {
                GL11.glDepthMask(false);
            } else {
                GL11.glDepthMask(true);
            }
            int k = 61680;
            int l = k % 65536;
            int i1 = k / 65536;
            BlendState.glMultiTexCoord2f(BlendState.GL_TEXTURE1, (float) l / 1.0F, (float) i1 / 1.0F);
            GL11.glEnable(2896);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, f1);
            return 1;
        }
    }

    //
    // Required for class inheritance
    //

    /**
     * Super class method override
     */
    @Override
    public void doRender(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRender((EntityEnderman) entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Super class method override
     */
    @Override
    public int shouldRenderPass(ChunkCache entity, int pass, float partialTicks) {
        return this.shouldRenderPass((EntityEnderman) entity, pass, partialTicks);
    }

    /**
     * Super class method override
     */
    @Override
    protected void renderHeldItem(ChunkCache entity, float partialTicks) {
        this.renderHeldItem((EntityEnderman) entity, partialTicks);
    }

    /**
     * Super class method override
     */
    @Override
    public void doRender(ChunkCache entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRender((EntityEnderman) entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Super class method override
     */
    @Override
    public ResourceLocation getEntityTexture(Entity3 entity) {
        return this.getEntityTexture((EntityEnderman) entity);
    }

    /**
     * Super class method override
     */
    @Override
    public void doRender(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRender((EntityEnderman) entity, x, y, z, yaw, partialTicks);
    }
}
