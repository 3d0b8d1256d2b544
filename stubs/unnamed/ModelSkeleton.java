// Stand-in for the game engine's skeleton model; it draws nothing of its own.
package unnamed;

public class ModelSkeleton extends ModelBase {
}
