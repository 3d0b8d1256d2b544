package unnamed;

import java.util.concurrent.Callable;

class ItemTypeCallable
implements Callable {
    final BoxRenderer owner;
    final ItemStack delegate;

    ItemTypeCallable(BoxRenderer boxRenderer, ItemStack itemStack) {
        this.owner = boxRenderer;
        this.delegate = itemStack;
    }

    public String describe() {
        return String.valueOf(this.delegate.getItem());
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
