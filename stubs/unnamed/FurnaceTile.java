// Stand-in for the game engine's furnace block entity.
package unnamed;

public class FurnaceTile extends BlockEntity {
}
