// Stand-in for the game engine's texture layout of a model part: the texture's size in pixels and
// whether the part is drawn mirrored.
package unnamed;

public class TextureLayout {
    public float width = 64.0F;
    public float height = 32.0F;
    public boolean flipU;
    public boolean flipV;
}
