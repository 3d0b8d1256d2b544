// Stand-in for the game engine's hopper block entity.
package unnamed;

public class HopperTile extends BlockEntity {
}
