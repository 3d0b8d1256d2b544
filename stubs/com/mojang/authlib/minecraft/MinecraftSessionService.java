// Stand-in for authlib's session service: the textures of a profile, and a profile filled with its
// properties.
package com.mojang.authlib.minecraft;

import java.util.Map;

import com.mojang.authlib.GameProfile;

public interface MinecraftSessionService {
    Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure);

    GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);
}
