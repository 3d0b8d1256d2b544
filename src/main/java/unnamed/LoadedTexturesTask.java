package unnamed;

import java.util.Map;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

/**
 * On the game's thread, loads each of a profile's textures that were found, telling the task's callback.
 */
class LoadedTexturesTask implements Runnable {
    final ProfileTextureTask task;
    private final Map textures;

    LoadedTexturesTask(ProfileTextureTask task, Map textures) {
        this.task = task;
        this.textures = textures;
    }

    @Override
    public void run() {
        for (Object entry : this.textures.entrySet()) {
            Map.Entry texture = (Map.Entry) entry;
            this.task.owner.loadSkin((MinecraftProfileTexture) texture.getValue(), (MinecraftProfileTexture.Type) texture.getKey(), this.task.callback);
        }
    }
}
