// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer07 extends RendererBase {
    public EntityRenderer07(Helper08 model, Helper08 model2, float shadowSize) {
    }
}
