// Stand-in for the game engine's beacon block entity.
package unnamed;

public class BeaconTile extends BlockEntity {
}
