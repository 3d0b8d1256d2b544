// Stand-in for the game engine's NBT tag base: compounds and numbers are tags.
package unnamed;

public abstract class Base {
}
