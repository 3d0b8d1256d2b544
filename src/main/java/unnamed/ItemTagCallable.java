package unnamed;

import java.util.concurrent.Callable;

class ItemTagCallable implements Callable {

	final ItemStack owner;
	final BoxRenderer context;

	ItemTagCallable(BoxRenderer renderer, ItemStack stack) {
		this.context = renderer;
		this.owner = stack;
	}

	public String describe() {
		return String.valueOf(this.owner.getTag());
	}

	@Override
	public Object call() {
		return this.describe();
	}
}
