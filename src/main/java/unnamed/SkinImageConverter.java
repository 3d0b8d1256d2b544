/*
 * Copies an image onto an ARGB canvas whose size is a power-of-two multiple of 64x32, then edits
 * its alpha in place through the canvas's backing int array. The top-left quarter and the bottom
 * half are forced opaque, and the right half is made fully transparent only when none of its
 * pixels is already below half alpha. The pixels, width and height fields carry each call's canvas
 * to the helper methods.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.ImageObserver;

public class SkinImageConverter implements ImageProcessor {
	private int[] pixels;
	private int width;
	private int height;
	
	@Override
	public BufferedImage convert(BufferedImage image) {
		if (image == null) {
            return null;
        } else {
            width = 64;
            height = 32;
            int x = image.getWidth();
            int y = image.getHeight();

            // Parsed as x != width || (y != height && y != width): a 64-wide image that is 32 or
            // 64 tall keeps the 64x32 canvas, and otherwise both sides double until the image
            // fits, so a 128x128 image gives 128x64 and then 256x128.
            if (x != width || y != height && y != width) {
                while (width < x || height < y) {
                    width *= 2;
                    height *= 2;
                }
            }

            // Type 2 is TYPE_INT_ARGB, which is what lets the cast below reach an int array.
            BufferedImage converted = new BufferedImage(width, height, 2);
            Graphics g = converted.getGraphics();
            g.drawImage(image, 0, 0, (ImageObserver)null);
            g.dispose();
            
            // This array is the canvas's own storage, so the helpers change the returned image
            // directly.
            pixels = ((DataBufferInt)converted.getRaster().getDataBuffer()).getData();
            this.fillOpaque(0, 0, width / 2, height / 2);
            // This runs before the bottom-half fill, so its transparency test still scans the
            // bottom-right quarter as drawn, although the next call makes that quarter opaque.
            this.clearRegion(width / 2, 0, width, height);
            this.fillOpaque(0, height / 2, width, height);

            return converted;
        }
	}

	@Override
	public void reset() {}
	
	// Makes the region fully transparent unless it already contains transparent pixels
	private void clearRegion(int x1, int y1, int x2, int y2)
    {
        if (!this.hasTransparent(x1, y1, x2, y2))
        {
            for (int x = x1; x < x2; ++x)
            {
                for (int y = y1; y < y2; ++y)
                {
                    // Masking with 0x00FFFFFF zeroes alpha and keeps the colour bits.
                    pixels[x + y * width] &= 16777215;
                }
            }
        }
    }

    private void fillOpaque(int x1, int y1, int x2, int y2)
    {
        for (int x = x1; x < x2; ++x)
        {
            for (int y = y1; y < y2; ++y)
            {
                // OR with 0xFF000000 sets alpha to 255 without changing colour.
                this.pixels[x + y * this.width] |= -16777216;
            }
        }
    }

    private boolean hasTransparent(int x1, int y1, int x2, int y2)
    {
        for (int x = x1; x < x2; ++x)
        {
            for (int y = y1; y < y2; ++y)
            {
                int pixel = this.pixels[x + y * this.width];

                // Alpha below 128 counts as transparent, so one half-faded pixel is enough to stop
                // the clear.
                if ((pixel >> 24 & 255) < 128)
                {
                    return true;
                }
            }
        }

        return false;
    }

}
