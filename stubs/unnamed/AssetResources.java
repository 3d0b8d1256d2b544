// Stand-in for the game engine's resource manager: a resource is assets/<domain>/<path> on the class path.
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class AssetResources implements ResourcePack {
    @Override
    public Resource getResource(ResourceLocation location) throws FileNotFoundException {
        InputStream stream = this.openFallback(location);
        return () -> stream;
    }

    public InputStream openFallback(ResourceLocation location) throws FileNotFoundException {
        InputStream stream = AssetResources.class.getResourceAsStream("/assets/" + location.getResourceDomain() + "/" + location.getResourcePath());
        if (stream == null) {
            throw new FileNotFoundException(location.toString());
        }
        return stream;
    }
}
