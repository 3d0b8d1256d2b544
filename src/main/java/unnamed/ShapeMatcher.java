/*
 * Recognises a grid holding exactly one PRIMARY_ITEM and at least one SECONDARY_ITEM with nothing
 * else; build repeats the same scan and returns the combined stack.
 */
package unnamed;

public class ShapeMatcher implements RecipeMatcher
{
	@Override
	public boolean matches(CraftingGrid grid, World level)
	{
		int secondaries = 0;
		ItemStack center = null;
		
		for (int i = 0; i < grid.getSize(); ++i)
		{
			ItemStack comp = grid.getStack(i);
			if (comp == null)
				continue;
			
			if (comp.getItem() == Items2.PRIMARY_ITEM)
			{
				// A second primary item rejects the grid.
				if (center != null)
					return false;
				
				center = comp;
				continue;
			}
			
			if (comp.getItem() == Items2.SECONDARY_ITEM)
			{
				secondaries += 1;
				continue;
			}
			
			return false;
		}
		
		if (center == null || secondaries <= 0)
			return false;
		
		return true;
	}
	
	@Override
	public ItemStack build(CraftingGrid grid)
	{
		int secondaries = 0;
		ItemStack center = null;
		
		for (int i = 0; i < grid.getSize(); ++i)
		{
			ItemStack comp = grid.getStack(i);
			if (comp == null)
				continue;
			
			if (comp.getItem() == Items2.PRIMARY_ITEM)
			{
				if (center != null)
					return null;
				
				center = comp;
				continue;
			}
			
			if (comp.getItem() == Items2.SECONDARY_ITEM)
			{
				secondaries += 1;
				continue;
			}
			
			return null;
		}
		
		if (center == null || secondaries < 1)
			return null;
		
		// Count is one per secondary plus the center: one primary and three secondaries give a
		// stack of four, keeping the primary's damage and tag.
		ItemStack result = new ItemStack(Items2.PRIMARY_ITEM, secondaries + 1, center.getDamage());
		if (center.hasTag())
			result.setTag(center.getTag());
		return result;
	}
	
	@Override
	public int getRank() { return 9; }
	
	@Override
	public ItemStack getResult() { return null; }
}
