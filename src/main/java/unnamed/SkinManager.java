/*
 * Maps profile textures to resource locations by hash, registering a download in the texture
 * storage only when that location is not yet stored. Texture maps come from a short-lived cache,
 * and profile work runs on a shared background pool; both helpers receive this manager to reach
 * sessionService.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SkinManager {
	public static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");
	/**
	 * With zero core threads and an unbounded queue, tasks line up behind one worker instead of
	 * reaching the maximum of 2, and idle workers end after a minute.
	 */
	private static final ExecutorService threadPool = new ThreadPoolExecutor(0, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
	private final TextureStorage storage;
	private final File skinDirectory;
	final MinecraftSessionService sessionService;
	private final LoadingCache profileCache;

	public SkinManager(TextureStorage storage, File skinDirectory, MinecraftSessionService sessionService) {
		this.storage = storage;
		this.skinDirectory = skinDirectory;
		this.sessionService = sessionService;
		// Entries expire 15 seconds after last access, so repeated getTextures calls for one
		// profile inside that window reuse a single load.
		this.profileCache = CacheBuilder.newBuilder().expireAfterAccess(15L, TimeUnit.SECONDS).build(new ProfileCacheLoader(this));
	}

	public ResourceLocation loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
		return this.loadSkin(texture, type, (SkinCallback) null);
	}

	public ResourceLocation loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type, SkinCallback callback) {
		ResourceLocation location = new ResourceLocation("skins/" + texture.getHash());
		// An already stored hash only fires the callback right away, and no new download is
		// queued.
		if (storage.get(location) != null) {
			if (callback != null) {
				callback.onLoaded(type, location);
			}
		} else {
			// Files are grouped by the hash's first two characters; a hash shorter than two makes
			// substring throw.
			File prefixDir = new File(skinDirectory, texture.getHash().substring(0, 2));
			File skinFile = new File(prefixDir, texture.getHash());
			// Only the SKIN type gets an image converter; other types pass null.
			SkinImageConverter converter = type == MinecraftProfileTexture.Type.SKIN ? new SkinImageConverter() : null;
			SkinDownloader download = new SkinDownloader(skinFile, texture.getUrl(), DEFAULT_SKIN, new SkinLoadCallback(this, converter, callback, type, location));
			storage.put(location, download);
		}
		// The location is returned at once, even while its download is still pending.
		return location;
	}

	public void loadProfileTextures(GameProfile profile, SkinCallback callback, boolean requireSecure) {
		threadPool.submit(new ProfileTextureTask(this, profile, requireSecure, callback));
	}

	public Map getTextures(GameProfile profile) {
		return (Map) profileCache.getUnchecked(profile);
	}
}
