// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer04 extends RendererBase {
    public EntityRenderer04(Helper04 model, Helper05 model2, float shadowSize) {
    }
}
