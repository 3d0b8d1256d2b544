// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer06 extends RendererBase {
    public EntityRenderer06(Helper06 model, float shadowSize) {
    }
}
