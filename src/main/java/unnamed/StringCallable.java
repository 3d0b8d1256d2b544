package unnamed;

import java.util.concurrent.Callable;

class StringCallable implements Callable
{
    final ItemStack target;
    final RenderState owner;

    StringCallable(RenderState owner, ItemStack target)
    {
        this.owner = owner;
        this.target = target;
    }

    public String describe()
    {
        return String.valueOf(target.getDamageValue());
    }

    @Override
    public Object call()
    {
        return describe();
    }
}
