// Stand-in for the game engine's downloaded texture. Loading it reads the image from its cache file,
// or else downloads it on a thread of its own and keeps it in the cache file; the processor converts
// the image and is then told. The stand-in keeps the image instead of uploading it; when there is
// none, the fallback texture stands.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class SkinDownloader extends TextureBase {
    private final File cacheFile;
    private final String url;
    public final ResourceLocation fallback;
    private final ImageProcessor processor;
    private volatile BufferedImage image;

    public SkinDownloader(File cacheFile, String url, ResourceLocation fallback, ImageProcessor processor) {
        this.cacheFile = cacheFile;
        this.url = url;
        this.fallback = fallback;
        this.processor = processor;
    }

    public BufferedImage getImage() {
        return this.image;
    }

    @Override
    public void load(ResourcePack pack) {
        if (this.cacheFile != null && this.cacheFile.isFile()) {
            try {
                this.loaded(ImageIO.read(this.cacheFile));
                return;
            } catch (IOException e) {
                // read it again from its address
            }
        }
        Thread download = new Thread(() -> {
            try {
                BufferedImage downloaded = ImageIO.read(new URL(this.url));
                if (this.cacheFile != null) {
                    this.cacheFile.getParentFile().mkdirs();
                    ImageIO.write(downloaded, "png", this.cacheFile);
                }
                this.loaded(downloaded);
            } catch (IOException | RuntimeException e) {
                // the fallback texture stands
            }
        }, "Texture Downloader");
        download.setDaemon(true);
        download.start();
    }

    private void loaded(BufferedImage downloaded) {
        this.image = this.processor == null ? downloaded : this.processor.convert(downloaded);
        if (this.processor != null) {
            this.processor.reset();
        }
    }
}
