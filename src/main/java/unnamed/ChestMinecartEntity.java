/*
 * A SpawnedEntity tied to the chest block. When registerData runs with a damage source, it also
 * drops one chest item. It reports type id 27 and sizes 1 and 8.
 */
package unnamed;

public class ChestMinecartEntity extends SpawnedEntity
{
	public ChestMinecartEntity(World w)
	{
		super(w);
	}
	
	public ChestMinecartEntity(World w, double x, double y, double z)
	{
		super(w, x, y, z);
	}
	
	@Override
	public void registerData(DamageSource source)
	{
		super.registerData(source);
		// One chest item, with a 0 offset.
		dropItem(BlockBehavior.forBlock(Blocks.chest), 1, 0F);
	}

	@Override
	public int getTypeId()
	{
		return 27;
	}

	@Override
	public int getSizeX()
	{
		return 1;
	}
	
	@Override
	public Block getBlock() {
		return Blocks.chest;
	}

	@Override
	public int getSizeY()
	{
		return 8;
	}
}
