// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer09 extends RendererBase {
    public EntityRenderer09(Helper10 model, float shadowSize) {
    }
}
