// Stand-in for the game engine's handler of a downloaded image under its other names: transform is
// convert, onLoaded is reset (the texture is there).
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageListener extends ImageProcessor {
    BufferedImage transform(BufferedImage image);

    void onLoaded();

    @Override
    default BufferedImage convert(BufferedImage image) {
        return this.transform(image);
    }

    @Override
    default void reset() {
        this.onLoaded();
    }
}
