package unnamed;

final class CounterHolder implements Accumulator
{
	public int count;
	public DamageSource target;

	private CounterHolder() {}

	@Override
	public void applyTo(Attribute atr, int targ)
	{
		count += atr.evaluate(targ, target);
	}

	// Package-visible way to reach the private constructor; the argument is ignored.
	CounterHolder(Object unused)
	{
		this();
	}
}
