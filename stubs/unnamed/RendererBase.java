// Stand-in for the game engine's entity renderer base. A renderer keeps the render manager that
// registered it, binds textures through the render manager's texture manager, and draws the entity's
// shadow; its font renderer is the game's. The numbered stand-in renderers draw nothing else.
package unnamed;

import org.lwjgl.opengl.GL11;

public class RendererBase {
    protected EntityRenderDispatcher renderManager;
    protected float shadowSize;

    public void register(EntityRenderDispatcher renderManager) {
        this.renderManager = renderManager;
    }

    public void doRender(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    // The entity's shadow: a dark square of the shadow's size on the ground under it.
    public void doShadow(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
        if (this.shadowSize <= 0.0F) {
            return;
        }
        double size = this.shadowSize;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.setColorRGBAF(0.0F, 0.0F, 0.0F, 0.5F);
        tessellator.addVertex(x - size, y + 0.015625, z - size);
        tessellator.addVertex(x - size, y + 0.015625, z + size);
        tessellator.addVertex(x + size, y + 0.015625, z + size);
        tessellator.addVertex(x + size, y + 0.015625, z - size);
        tessellator.draw();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public ResourceLocation getEntityTexture(Entity3 entity) {
        return this.getEntityTexture((Entity) entity);
    }

    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }

    protected void bindEntityTexture(Entity3 entity) {
        ResourceLocation texture = this.getEntityTexture(entity);
        if (texture != null) {
            this.bindTexture(texture);
        }
    }

    protected void bindTexture(ResourceLocation texture) {
        this.renderManager.textureManager.bindTexture(texture);
    }

    // Whether the entity is drawn in a later pass instead: never for the stand-ins.
    public boolean isShadowActive() {
        return false;
    }

    public void onResourceManagerReload(IconRegister iconRegister) {
    }

    public FontRenderer getFontRenderer() {
        return GameClient.getInstance().fontRenderer;
    }
}
