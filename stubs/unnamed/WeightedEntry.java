// Stand-in for the game engine's weighted choice of a sound: its weight, and the sound that it gives.
package unnamed;

public interface WeightedEntry {
    int getWeight();

    Object getValue();
}
