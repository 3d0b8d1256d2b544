// Stand-in for the game engine's beacon beam segment: a colour and a height in blocks.
package unnamed;

public class BeamSegment {
    private final float[] color;
    private int height = 1;

    public BeamSegment(float[] color) {
        this.color = color;
    }

    public float[] getColor() {
        return this.color;
    }

    public int getHeight() {
        return this.height;
    }

    public void increaseHeight() {
        ++this.height;
    }
}
