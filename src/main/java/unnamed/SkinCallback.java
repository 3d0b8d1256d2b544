package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

/**
 * Told when a skin or cape is there: its kind and the name of its texture.
 */
public interface SkinCallback {
    void onLoaded(MinecraftProfileTexture.Type type, ResourceLocation location);
}
