// Stand-in for the game engine's handler of a downloaded image: it converts the image before the
// texture takes it, and is told once the texture is there.
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageProcessor {
    BufferedImage convert(BufferedImage image);

    void reset();
}
