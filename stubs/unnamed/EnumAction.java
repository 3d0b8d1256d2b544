// Stand-in for the game engine's kind of use of an item held down: none, eating, blocking.
package unnamed;

public enum EnumAction {
    none,
    eat,
    block
}
