// Stand-in for the game engine's atlas sprite: its name and size, and the place that the stitcher gave it.
package unnamed;

public class FrameStats {
    private final String name;
    private final int width;
    private final int height;
    public int atlasWidth;
    public int atlasHeight;
    public int originX;
    public int originY;
    public boolean rotated;

    public FrameStats(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return this.name;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    // The frames of the sprite's animation; a still sprite has one.
    public int frameCount = 1;

    public int getFrameCount() {
        return this.frameCount;
    }

    public void setAtlasData(int atlasWidth, int atlasHeight, int originX, int originY, boolean rotated) {
        this.atlasWidth = atlasWidth;
        this.atlasHeight = atlasHeight;
        this.originX = originX;
        this.originY = originY;
        this.rotated = rotated;
    }
}
