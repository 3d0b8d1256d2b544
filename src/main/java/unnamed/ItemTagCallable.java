/*
 * Reports the stack's current tag as text on each call, reading it when called rather than at
 * construction.
 */
package unnamed;

import java.util.concurrent.Callable;

class ItemTagCallable implements Callable {

	final ItemStack stack;
	final BoxRenderer context;

	ItemTagCallable(BoxRenderer renderer, ItemStack stack) {
		this.context = renderer;
		this.stack = stack;
	}

	public String describe() {
		return String.valueOf(this.stack.getTag());
	}

	@Override
	public Object call() {
		return this.describe();
	}
}
