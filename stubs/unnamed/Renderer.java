// Stand-in for the game engine's player renderer; it draws nothing.
package unnamed;

public class Renderer extends RendererBase {
}
