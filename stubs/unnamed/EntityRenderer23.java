// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer23 extends RendererBase {
    public EntityRenderer23(Helper13 model, float shadowSize) {
    }
}
