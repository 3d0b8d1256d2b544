package unnamed;

import java.awt.image.BufferedImage;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

/**
 * Handles a downloaded skin or cape for the skin manager: the converter, if any, turns the image into
 * the game's skin layout; once the texture is there, the callback, if any, is told.
 */
class SkinLoadCallback implements ImageProcessor {
    final SkinManager owner;
    private final ImageProcessor converter;
    private final SkinCallback callback;
    private final MinecraftProfileTexture.Type type;
    private final ResourceLocation location;

    SkinLoadCallback(SkinManager owner, ImageProcessor converter, SkinCallback callback, MinecraftProfileTexture.Type type, ResourceLocation location) {
        this.owner = owner;
        this.converter = converter;
        this.callback = callback;
        this.type = type;
        this.location = location;
    }

    @Override
    public BufferedImage convert(BufferedImage image) {
        return this.converter == null ? image : this.converter.convert(image);
    }

    @Override
    public void reset() {
        if (this.converter != null) {
            this.converter.reset();
        }
        if (this.callback != null) {
            this.callback.onLoaded(this.type, this.location);
        }
    }
}
