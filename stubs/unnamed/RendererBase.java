// Stand-in for the game engine's entity renderer base. The stand-in renderers draw nothing: a
// renderer keeps the render manager that registered it, and its font renderer is the game's.
package unnamed;

public class RendererBase {
    protected EntityRenderDispatcher renderManager;

    public void register(EntityRenderDispatcher renderManager) {
        this.renderManager = renderManager;
    }

    public void doRender(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    // The engine draws the entity's shadow and fire here.
    public void doShadow(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    public ResourceLocation getEntityTexture(Entity3 entity) {
        return null;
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
