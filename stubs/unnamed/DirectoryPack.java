// Stand-in for the game engine's default resource pack: the assets that the game bundles, on the class
// path. Its files cannot be listed, only looked up by name; the stand-in reads no metadata or icon.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

public class DirectoryPack implements ResourceSource {
    private static String path(ResourceLocation location) {
        return "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
    }

    @Override
    public InputStream open(ResourceLocation location) throws IOException {
        return new ByteArrayInputStream(ResourceFiles.readBytes(path(location)));
    }

    @Override
    public boolean exists(ResourceLocation location) {
        return ResourceFiles.exists(path(location));
    }

    @Override
    public Set getNames() {
        return Collections.singleton("minecraft");
    }

    @Override
    public Resource openNamed(ResourceIndex index, String name) {
        return null;
    }

    @Override
    public BufferedImage getImage() {
        return null;
    }

    @Override
    public String getDescription() {
        return "Default";
    }
}
