// Stand-in for the game engine's stitcher entry: a sprite with the padding kept right of and below it,
// its size rounded up to whole blocks of the mip levels, turned a quarter or not.
package unnamed;

public class AtlasEntry implements Comparable<AtlasEntry> {
    private final FrameStats sprite;
    private int width;
    private int height;
    private boolean rotated;

    public AtlasEntry(FrameStats sprite, int padding) {
        this.sprite = sprite;
        this.width = sprite.getWidth() + padding;
        this.height = sprite.getHeight() + padding;
    }

    public void setMipLevels(int levels) {
        this.width = TextureStitcher.alignUp(this.width, levels);
        this.height = TextureStitcher.alignUp(this.height, levels);
    }

    public FrameStats getSprite() {
        return this.sprite;
    }

    public int getWidth() {
        return this.rotated ? this.height : this.width;
    }

    public int getHeight() {
        return this.rotated ? this.width : this.height;
    }

    public void rotate() {
        this.rotated = !this.rotated;
    }

    public boolean isRotated() {
        return this.rotated;
    }

    /** Taller entries first, then wider ones, then by name. */
    @Override
    public int compareTo(AtlasEntry other) {
        if (this.getHeight() != other.getHeight()) {
            return other.getHeight() - this.getHeight();
        }
        if (this.getWidth() != other.getWidth()) {
            return other.getWidth() - this.getWidth();
        }
        return this.sprite.getName().compareTo(other.sprite.getName());
    }
}
