/*
 * Resolves resource locations against sources added through addEntry, falling back to files
 * bundled under assets/minecraft/. getResource scans the sources from last added to first, so
 * later entries override earlier ones, and pairs the found stream with a matching .mcmeta metadata
 * stream if one exists. getResources instead collects a match from every source in insertion
 * order. Both wrap each found stream in ResourceImpl with the shared resource index and pass any
 * failure on unchecked.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DefaultResourcePack implements ResourcePack {
    /**
     * Sources kept in the order addEntry received them; it is a raw list, cast to ResourceSource
     * on each read.
     */
    protected final List entries;
    private final ResourceIndex resourceIndex;

    public DefaultResourcePack(final ResourceIndex resourceIndex) {
        entries = new ArrayList();
        this.resourceIndex = resourceIndex;
    }

    public void addEntry(final ResourceSource resourcePackEntry) {
        entries.add(resourcePackEntry);
    }

    @Override
    public Set getDomains() {
        return null;
    }

    @Override
    public Resource getResource(final ResourceLocation resourceLocation) {
        try {
            ResourceSource metadataSource = null;
            final ResourceLocation metadataLocation = getMetadataLocation(resourceLocation);
            for (int i = entries.size() - 1; i >= 0; --i) {
                final ResourceSource source = (ResourceSource) entries.get(i);
                // Metadata is taken from the first source in the backward scan that has it, which
                // may be a later-added source than the one that holds the resource itself.
                if (metadataSource == null && source.exists(metadataLocation)) {
                    metadataSource = source;
                }
                if (source.exists(resourceLocation)) {
                    InputStream metadataStream = null;
                    if (metadataSource != null) {
                        metadataStream = metadataSource.open(metadataLocation);
                    }
                    return new ResourceImpl(resourceLocation, source.open(resourceLocation), metadataStream, this.resourceIndex);
                }
            }
            // Fallback when no entry has the resource: the path is looked up under a fixed prefix,
            // and the location's namespace plays no part.
            final String s = "assets/minecraft/" + resourceLocation.getPath();
            if (ResourceFiles.exists(s)) {
                final byte[] bytes = ResourceFiles.readBytes(s);
                final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                ByteArrayInputStream metadataStream = null;
                if (ResourceFiles.exists(s + ".mcmeta")) {
                    metadataStream = new ByteArrayInputStream(ResourceFiles.readBytes(s + ".mcmeta"));
                }
                return new ResourceImpl(resourceLocation, byteArrayInputStream, metadataStream, this.resourceIndex);
            }
            // Reached only when neither the entries nor the bundled files hold the path; the catch
            // below passes it on unchanged.
            throw new FileNotFoundException(resourceLocation.toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public List getResources(final ResourceLocation resourceLocation) {
        try {
            final ArrayList arrayList = Lists.newArrayList();
            final ResourceLocation metadataLocation = getMetadataLocation(resourceLocation);
            for (final ResourceSource resourcePack : (List<ResourceSource>) entries) {
                if (resourcePack.exists(resourceLocation)) {
                    InputStream metadataStream = null;
                    // Unlike getResource, metadata here comes only from the same source as the
                    // resource.
                    if (resourcePack.exists(metadataLocation)) {
                        metadataStream = resourcePack.open(metadataLocation);
                    }
                    arrayList.add(new ResourceImpl(resourceLocation, resourcePack.open(resourceLocation), metadataStream, this.resourceIndex));
                }
            }
            // No match in any source is reported as FileNotFoundException rather than as an empty
            // list.
            if (arrayList.isEmpty()) {
                throw new FileNotFoundException(resourceLocation.toString());
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Keeps the namespace and appends .mcmeta to the path, e.g. textures/a.png becomes
     * textures/a.png.mcmeta.
     */
    static ResourceLocation getMetadataLocation(final ResourceLocation resourceLocation) {
        return new ResourceLocation(resourceLocation.getNamespace(), resourceLocation.getPath() + ".mcmeta");
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The generic cast is not checked at run time, so the original Throwable propagates as is;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
