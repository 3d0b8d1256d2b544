/*
 * Reports the target stack's damage value as text whenever it is called, reading the stack anew on
 * each call.
 */
package unnamed;

import java.util.concurrent.Callable;

class ItemDamageCallable implements Callable
{
    final ItemStack target;
    final RenderState owner;

    ItemDamageCallable(RenderState owner, ItemStack target)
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
