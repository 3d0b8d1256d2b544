// Stand-in for the game engine's textures by name, as skins see them: a texture put there loads.
package unnamed;

public interface TextureStorage {
    TextureBase get(ResourceLocation location);

    void put(ResourceLocation location, TextureBase texture);
}
