// Stand-in for one of the game engine's entity renderers; it draws nothing.
package unnamed;

public class EntityRenderer43 extends RendererBase {
    public EntityRenderer43(Item item) {
    }

    public EntityRenderer43(Item item, int damage) {
    }
}
