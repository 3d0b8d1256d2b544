// Stand-in for the game engine's texture: a GL texture name, made on first use.
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class TextureBase {
    private int textureId = -1;

    public int getTextureId() {
        if (this.textureId == -1) {
            this.textureId = GL11.glGenTextures();
        }
        return this.textureId;
    }

    public abstract void load(ResourcePack pack);
}
