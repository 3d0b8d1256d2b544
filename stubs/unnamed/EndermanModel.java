// Stand-in for the game engine's enderman model: whether the enderman carries a block and screams; it
// draws nothing of its own.
package unnamed;

public class EndermanModel extends ModelBase {
    public boolean isCarrying;
    public boolean isScreaming;
}
