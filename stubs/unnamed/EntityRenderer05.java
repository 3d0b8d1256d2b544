// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer05 extends RendererBase {
    public EntityRenderer05(Helper06 model, float shadowSize) {
    }
}
