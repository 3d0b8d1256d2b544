// Stand-in for the game engine's resource pack made from a file, a folder or a zip that holds
// assets/<domain>/<path>. It is named after its file; the stand-in reads no domains, metadata or icon.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Serves a resource from assets/<domain>/<path> inside a folder or zip; a zip entry is read fully
 * into memory before the archive closes, and exists() simply tries open().
 */
public class FilePack implements ResourceSource {
    public final File file;

    public FilePack(File file) {
        this.file = file;
    }

    @Override
    public InputStream open(ResourceLocation location) throws IOException {
        String name = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
        if (this.file.isDirectory()) {
            return new FileInputStream(new File(this.file, name));
        }
        try (ZipFile zip = new ZipFile(this.file)) {
            ZipEntry entry = zip.getEntry(name);
            if (entry == null) {
                throw new FileNotFoundException(location.toString());
            }
            return new ByteArrayInputStream(zip.getInputStream(entry).readAllBytes());
        }
    }

    @Override
    public boolean exists(ResourceLocation location) {
        try (InputStream stream = this.open(location)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public Set getNames() {
        return Collections.emptySet();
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
        return this.file.getName();
    }
}
