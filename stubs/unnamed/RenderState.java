// Stand-in for the game engine's item renderer, as the screens see it: the depth it draws items at.
package unnamed;

public class RenderState {
    public float depth;
}
