// Stand-in for the game engine's brewing stand block entity.
package unnamed;

public class BrewingTile extends BlockEntity {
}
