package unnamed;

public abstract class ResolutionInfo extends Base
{
	public abstract int getScaleFactor();
	
	public abstract double getScale();
	
	public abstract long getTime();
	
	public abstract float getOpacity();
	
	public abstract short getCount();
	
	public abstract byte getMode();
}
