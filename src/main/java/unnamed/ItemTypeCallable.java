/*
 * Reports the stack's item as text when called; call returns describe's string typed as Object, as
 * the raw Callable requires.
 */
package unnamed;

import java.util.concurrent.Callable;

class ItemTypeCallable
implements Callable {
    final BoxRenderer owner;
    final ItemStack stack;

    ItemTypeCallable(BoxRenderer boxRenderer, ItemStack itemStack) {
        this.owner = boxRenderer;
        this.stack = itemStack;
    }

    public String describe() {
        return String.valueOf(this.stack.getItem());
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
