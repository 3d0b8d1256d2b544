/*
 * Fetches a game profile's textures from the owner's session service, retries for the signed-in
 * player's own profile when nothing came back, and hands the map to a LoadedTexturesTask queued on
 * the client.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;

import java.util.HashMap;

class ProfileTextureTask implements Runnable {
    final GameProfile profile;
    final boolean requireSecure;
    final SkinCallback callback;
    final SkinManager owner;

    ProfileTextureTask(SkinManager owner, GameProfile gameProfile, boolean requireSecure, SkinCallback callback) {
        this.owner = owner;
        this.profile = gameProfile;
        this.requireSecure = requireSecure;
        this.callback = callback;
    }

    @Override
    public void run() {
        HashMap map = Maps.newHashMap();
        try {
            map.putAll(this.owner.sessionService.getTextures(this.profile, this.requireSecure));
        }
        catch (InsecureTextureException insecureTextureException) {
            // insecure textures are left out
        }
        // The retry fills the profile's properties first and drops the secure requirement; any
        // other profile keeps an empty map.
        if (map.isEmpty() && this.profile.getId().equals(GameClient.getInstance().getSession().toGameProfile().getId())) {
            map.putAll(this.owner.sessionService.getTextures(this.owner.sessionService.fillProfileProperties(this.profile, false), false));
        }
        GameClient.getInstance().scheduleTask(new LoadedTexturesTask(this, map));
    }
}
