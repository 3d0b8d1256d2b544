// Stand-in for the game engine's sign block entity.
package unnamed;

public class SignTile extends BlockEntity {
}
