// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer21 extends RendererBase {
    public EntityRenderer21(Helper12 model, float shadowSize, float scale) {
    }
}
