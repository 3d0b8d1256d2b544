// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer08 extends RendererBase {
    public EntityRenderer08(Helper09 model, float shadowSize) {
    }
}
