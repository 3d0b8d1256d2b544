// Stand-in for the game engine's visitor of a stack's enchantments, handed each with its level.
package unnamed;

public interface Accumulator {
    void applyTo(Attribute enchantment, int level);
}
