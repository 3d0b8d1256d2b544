/*
 * Keeps a fixed-size ARGB pixel array next to a texture id. Callers edit the array returned by
 * getPixels, then call updateTexture to upload it.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class PixelTexture extends TextureBase
{
    private final int[] pixels;
    private final int width;
    private final int height;

    public PixelTexture(BufferedImage image)
    {
        this(image.getWidth(), image.getHeight());
        // Fills the array in row-major order with a row stride equal to the width. It then uploads
        // once.
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.pixels, 0, image.getWidth());
        this.updateTexture();
    }

    public PixelTexture(int par1, int par2)
    {
        this.width = par1;
        this.height = par2;
        this.pixels = new int[par1 * par2];
        // Texture storage is allocated while the array is still all zeros.
        TextureUtil.allocate(this.getTextureId(), par1, par2);
    }

    @Override
    public void load(ResourcePack pack)
    {
    }

    public void updateTexture()
    {
        TextureUtil.upload(this.getTextureId(), this.pixels, this.width, this.height);
    }

    public int[] getPixels()
    {
        return this.pixels;
    }
}
