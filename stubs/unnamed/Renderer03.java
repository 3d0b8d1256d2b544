// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class Renderer03 extends RendererBase {
    public Renderer03(Helper03 model, Helper03 model2, float shadowSize) {
    }
}
