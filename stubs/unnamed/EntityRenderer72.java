// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer72 extends RendererBase {
    public EntityRenderer72(Helper14 model, float shadowSize) {
    }
}
