package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** The files that the client's jar bundles, found on the class path by their path in it. */
public final class ResourceFiles {
    private ResourceFiles() {
    }

    public static boolean exists(String path) {
        return ResourceFiles.class.getResource("/" + path) != null;
    }

    public static byte[] readBytes(String path) throws IOException {
        try (InputStream stream = ResourceFiles.class.getResourceAsStream("/" + path)) {
            if (stream == null) {
                throw new FileNotFoundException(path);
            }
            return stream.readAllBytes();
        }
    }
}
