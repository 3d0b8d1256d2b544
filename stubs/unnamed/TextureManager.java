// Stand-in for the game engine's texture manager: loads an image from assets/<domain>/<path> on the
// class path once, uploads it to GL and binds it (no texture for a missing image); it also keeps the textures put there by name
// (downloaded skins), each loaded as it is put.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager implements TextureStorage {
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();
    private final Map<ResourceLocation, TextureBase> loaded = new HashMap<>();

    @Override
    public TextureBase get(ResourceLocation location) {
        return this.loaded.get(location);
    }

    @Override
    public void put(ResourceLocation location, TextureBase texture) {
        this.loaded.put(location, texture);
        texture.load(GameClient.getInstance().getResourceManager());
    }

    public void bindTexture(ResourceLocation location) {
        Integer id = this.textures.get(location);
        if (id == null) {
            id = upload(location);
            this.textures.put(location, id);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    private static int upload(ResourceLocation location) {
        String name = "/assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
        try (InputStream in = TextureManager.class.getResourceAsStream(name)) {
            if (in == null) {
                // The engine shows its missing-texture pattern; the stand-in binds no texture.
                return 0;
            }
            BufferedImage image = ImageIO.read(in);
            int width = image.getWidth();
            int height = image.getHeight();
            ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int argb = image.getRGB(x, y);
                    pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
                }
            }
            pixels.flip();
            int id = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
            return id;
        } catch (IOException e) {
            throw new IllegalStateException("cannot load texture " + location, e);
        }
    }
}
