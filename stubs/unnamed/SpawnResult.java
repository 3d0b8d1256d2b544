// Stand-in for the game engine's sound file to play: its name, pitch (x) and volume (y). As a weighted
// choice, it has a weight and gives a copy of itself, which the pool that chose it may scale.
package unnamed;

public class SpawnResult implements WeightedEntry {
    public final ResourceLocation location;
    private double x;
    private double y;
    private final int weight;

    public SpawnResult(ResourceLocation location, double x, double y, int weight) {
        this.location = location;
        this.x = x;
        this.y = y;
        this.weight = weight;
    }

    public double getX() {
        return this.x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return this.y;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public int getWeight() {
        return this.weight;
    }

    @Override
    public Object getValue() {
        return new SpawnResult(this.location, this.x, this.y, this.weight);
    }
}
