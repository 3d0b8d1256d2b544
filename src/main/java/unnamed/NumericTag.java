/*
 * Tag base whose subclasses must expose their value as each of six numeric primitives.
 */
package unnamed;

public abstract class NumericTag extends Base
{
	public abstract int getInt();
	
	public abstract double getDouble();
	
	public abstract long getLong();
	
	public abstract float getFloat();
	
	public abstract short getShort();
	
	public abstract byte getByte();
}
