// Stand-in for the game engine's NBT compound under the name that most files use; see TagCompound.
package unnamed;

public class NbtCompound extends TagCompound {
}
