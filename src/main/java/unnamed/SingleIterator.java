/*
 * Walks a list of exactly one element forward and back, with a cursor that flips between its two
 * positions.
 */
package unnamed;

import java.util.NoSuchElementException;

class SingleIterator extends BaseListIterator
{
	private final Object singleValue;
	/**
	 * 0 means before the element, 1 means after it; it starts at 0.
	 */
	private int cursor;
	
	public SingleIterator(Object entry)
	{
		singleValue = entry;
	}	
	@Override
	public boolean hasNext()
	{
		return cursor == 0;
	}
	
	@Override
	public boolean hasPrevious()
	{
		return cursor == 1;
	}
	
	@Override
	public Object next()
	{
		if(!hasNext())
			throw new NoSuchElementException();
		cursor=1;
		return singleValue;
	}
	
	@Override
	public Object previous()
	{
		if (!hasPrevious())
			throw new NoSuchElementException();
		cursor=0;
		return singleValue;
	}
	
	@Override
	public int nextIndex()
	{
		return cursor;
	}
	
	@Override
	public int previousIndex()
	{
		// Gives -1 before the element, as ListIterator expects at the start.
		return cursor-1;
	}
}
