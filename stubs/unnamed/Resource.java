// Stand-in for the game engine's resource: a stream of its bytes.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface Resource {
    InputStream openStream() throws IOException;
}
