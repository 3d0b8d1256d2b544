// Stand-in for the game engine's block entity (the state a block keeps beside the world's blocks): the
// tile entity under the name that the player's screens use.
package unnamed;

public class BlockEntity extends TileEntity {
}
