// Stand-in for the game engine's owner of a named, weighted group (WeightedGroup).
package unnamed;

public class GroupOwner {
}
