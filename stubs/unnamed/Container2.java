// Stand-in for the game engine's container screen logic: the level, 0 to 15, that a comparator reads from
// how full an inventory is.
package unnamed;

public class Container2 {
    public static int getPower(Container container) {
        float fill = 0.0F;
        int used = 0;
        for (int i = 0; i < container.size(); i++) {
            ItemStack stack = container.getSlot(i);
            if (stack != null) {
                fill += stack.count / (float) container.capacity();
                used++;
            }
        }
        return used == 0 ? 0 : (int) (fill / container.size() * 14.0F) + 1;
    }
}
