// Stand-in for the game engine's session service (there is no sign-in server here). A profile's
// textures are read from its "textures" property: Base64 of {"textures": {"SKIN": {"url": ...}, ...}};
// unsigned ones are refused when a signature is asked for. A profile is filled with nothing more.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.properties.Property;

public class SessionService implements MinecraftSessionService {
    @Override
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = new EnumMap<>(MinecraftProfileTexture.Type.class);
        for (Property property : profile.getProperties().get("textures")) {
            if (requireSecure && !property.hasSignature()) {
                throw new InsecureTextureException("textures without a signature");
            }
            String json = new String(Base64.getDecoder().decode(property.getValue()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("textures").entrySet()) {
                String url = entry.getValue().getAsJsonObject().get("url").getAsString();
                textures.put(MinecraftProfileTexture.Type.valueOf(entry.getKey()), new MinecraftProfileTexture(url));
            }
        }
        return textures;
    }

    @Override
    public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
        return profile;
    }
}
