package unnamed;

import java.util.concurrent.Callable;

class StringCallable implements Callable
{
    final BlockState target;
    final RenderState owner;

    StringCallable(RenderState owner, BlockState target)
    {
        this.owner = owner;
        this.target = target;
    }

    public String describe()
    {
        return String.valueOf(target.getValue());
    }

    @Override
    public Object call()
    {
        return describe();
    }
}
