// Stand-in for the game engine's resource pack.
package unnamed;

import java.io.IOException;

public interface ResourcePack {
    Resource getResource(ResourceLocation location) throws IOException;
}
