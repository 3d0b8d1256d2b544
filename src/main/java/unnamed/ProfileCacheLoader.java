package unnamed;

import java.util.Map;

import com.google.common.cache.CacheLoader;
import com.mojang.authlib.GameProfile;

/**
 * Loads a profile's textures for the skin manager's cache, signed or not.
 */
class ProfileCacheLoader extends CacheLoader<GameProfile, Map> {
    final SkinManager owner;

    ProfileCacheLoader(SkinManager owner) {
        this.owner = owner;
    }

    @Override
    public Map load(GameProfile profile) {
        return this.owner.sessionService.getTextures(profile, false);
    }
}
