/*
 * Static helpers that forward to renderer calls: texture lookup, preparing and returning a living
 * renderer's main model, rendering with 1.0, and reading its default model.
 */
package unnamed;

public class EntityModelHelper {

    public static ResourceLocation getModel(RendererBase renderer, Entity3 entity) {
        return renderer.getEntityTexture(entity);
    }

    public static ModelBase createState(RendererBase renderer, Entity3 entity) {
        // These casts throw ClassCastException for a renderer that isn't a LivingRenderer or an
        // entity that isn't a ChunkCache.
        LivingRenderer livingRenderer = (LivingRenderer) renderer;
        livingRenderer.prepareModel((ChunkCache) entity, 0, 0.0F);
        return livingRenderer.mainModel;
    }

    public static void renderInto(ChunkCache entity, LivingRenderer renderer) {
        renderer.render(entity, 1.0f);
    }

    public static ModelBase getRenderer(LivingRenderer renderer) {
        return renderer.defaultModel;
    }

}
