// Stand-in for the game engine's node of NBT text being parsed: the entry's name, and the tag that it makes.
package unnamed;

public abstract class NbtEntry {
    public String name;

    public abstract Base getValue();
}
