// Stand-in for the game engine's dispenser behaviour of an item: it dispenses a stack from a dispenser and
// gives back what stays in the dispenser.
package unnamed;

public interface Transformer {
    ItemStack dispense(BlockSource layout, ItemStack stack);
}
