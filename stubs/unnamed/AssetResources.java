// Stand-in for the game engine's fallback resource manager: a resource is assets/<domain>/<path> on the
// class path.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetResources {
    public InputStream openFallback(ResourceLocation location) throws IOException {
        return new ByteArrayInputStream(ResourceFiles.readBytes("assets/" + location.getResourceDomain() + "/" + location.getResourcePath()));
    }
}
