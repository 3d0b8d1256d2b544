// Stand-in for the game engine's block entity (the state a block keeps beside the world's blocks).
package unnamed;

public class BlockEntity {
}
