// Stand-in for the game engine's resource read from a pack: its name, its stream, the stream of the
// .mcmeta beside it (null when it has none) and the metadata reader.
package unnamed;

import java.io.InputStream;

public class ResourceImpl implements Resource {
    public final ResourceLocation location;
    public final InputStream stream;
    public final InputStream metadata;
    public final ResourceIndex index;

    public ResourceImpl(ResourceLocation location, InputStream stream, InputStream metadata, ResourceIndex index) {
        this.location = location;
        this.stream = stream;
        this.metadata = metadata;
        this.index = index;
    }

    @Override
    public InputStream openStream() {
        return this.stream;
    }
}
