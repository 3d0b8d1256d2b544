// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer18 extends RendererBase {
    public EntityRenderer18(Helper11 model, Helper11 model2, float shadowSize) {
    }
}
