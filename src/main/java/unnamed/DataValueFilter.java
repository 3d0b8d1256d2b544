/*
 * Matches a block id, optionally narrowed to a set of metadata values from 0 to 15; a null metas
 * array means any metadata matches.
 */
package unnamed;

public class DataValueFilter
{
	private int blockId = -1;
	private int[] metas = null;
	
	public DataValueFilter(int blockId) { this.blockId = blockId; }
	public DataValueFilter(int blockId, int meta)
	{
		this.blockId = blockId;
		// An out-of-range meta leaves metas null, so new DataValueFilter(5, 16) matches block 5
		// with any metadata.
		if (meta >= 0 && meta <= 15)
			this.metas = new int[] { meta };
	}
	public DataValueFilter(int blockId, int[] metas)
	{
		this.blockId = blockId;
		this.metas = metas;
	}
	
	public int getBlockId() { return this.blockId; }
	
	public int[] getMetas() { return this.metas; }
	
	public boolean matches(int blockId, int metadata)
	{
		if (blockId != this.blockId)
			return false;
		
		if (this.metas != null)
		{
			boolean match = false;
			
			for (int i = 0; i < this.metas.length; ++i)
			{
				if (this.metas[i] == metadata)
				{
					match = true;
					break;
				}
			}
			
			if (!match)
				return false;
		}
		
		return true;
	}
	
	public void addMeta(int metadata)
	{
		// A filter without a set already matches all metadata, so it stays that way; out-of-range
		// and duplicate values are skipped.
		if (this.metas == null || metadata < 0 || metadata > 15)
			return;
		
		for (int i = 0; i < this.metas.length; ++i)
		{
			if (this.metas[i] == metadata)
				return;
		}
		
		this.metas = PackSources.append(this.metas, metadata);
	}
	
	@Override
	public String toString()
	{
		return "" + this.blockId + ":" + PackSources.describe(this.metas);
	}
}
