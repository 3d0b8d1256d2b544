package unnamed;

import java.io.File;

/** Finds the file, a folder or a zip, that a resource pack was made from. */
public final class PackFileResolver {
    private PackFileResolver() {
    }

    public static File resolve(FilePack pack) {
        return pack.file;
    }
}
