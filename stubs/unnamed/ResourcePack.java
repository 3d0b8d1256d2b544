// Stand-in for the game engine's resource pack.
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public interface ResourcePack {
    Resource getResource(ResourceLocation location) throws IOException;

    // The domains that the pack holds, and every resource of that name; the stand-in's pack holds one of each.
    default Set getDomains() {
        return Collections.singleton("minecraft");
    }

    default List getResources(ResourceLocation location) throws IOException {
        return Collections.singletonList(this.getResource(location));
    }
}
