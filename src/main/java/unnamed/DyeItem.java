/*
 * An item whose sixteen damage values are colours that pick its name suffix and icon. Damage 15
 * fertilises a growable block through tryConsumeItemAt. Damage 3 used on the side of farmland
 * whose low two bits are 3 places water next to it. tryApplyDye recolours a ColoredTileEntity.
 */
package unnamed;

import java.util.List;

public class DyeItem extends BlockBehavior
{
	/**
	 * Both arrays are indexed by damage 0 to 15: this one feeds unlocalized names, colourTex feeds
	 * icon suffixes.
	 */
	public static final String colourNames[] = {
		"black", "red", "green", "brown", "blue", "purple", "cyan", "silver",
		"gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white"};
	public static final String  colourTex[] = {
		"black", "red", "green", "brown", "blue", "purple", "cyan", "silver",
		"gray", "pink", "lime", "yellow", "light_blue", "magenta", "orange", "white"};

	public static final int colorRgbValues[] = { 1973019, 11743532, 3887386, 5320730, 2437522, 8073150, 2651799, 11250603, 4408131, 14188952, 4312372, 14602026, 6719955, 12801229, 15435844, 15790320};

	private StatValues[] icons;

	public DyeItem()
	{
		setHasSubtypes(true);
		setMaxDamage(0);
		setCreativeTab(BlockType.MISC);
	}

	@Override
	public StatValues getColorIcon(int index)
	{
		// Clamping keeps any damage within the arrays, so 20 reads icon 15.
		int i = MathHelper.clamp(index, 0, 15);
        return icons[i];
	}

	@Override
	public String getUnlocalizedItemName(ItemStack itemStack)
	{
		int i = MathHelper.clamp(itemStack.getItemDamage(), 0, 15);
		return super.getUnlocalizedName() + "." + colourNames[i];
	}

	@Override
	public boolean tryMoveBlock(
			ItemStack itemStack,
			EntityPlayer player,
			World world,
			int x, int y, int z,
			int face,
			float u, float v, float w)
	{
		if (!player.canPlayerEdit(x, y, z, face, itemStack)) return false;

		if (itemStack.getItemDamage() == 15)
		{
			if (tryConsumeItemAt(itemStack, world, x, y, z))
			{
				if (!world.isRemote)
				{
					// The effect is played only on the server; the client still returns true for
					// the use.
					world.playAuxSFX(2005, x, y, z, 0);
				}

				return true;
			}
		} else
		if (itemStack.getItemDamage() == 3)
		{
			Block b = world.getBlock(x, y, z);
			int m = world.getBlockMetadata(x, y, z);

			if (b == Blocks.farmland && DirectionalBlock.getDirection(m) == 3)
			{
				// Top and bottom faces are refused; faces 2 to 5 move one block to that side.
				if (face == 0) { return false; }
				if (face == 1) { return false; }
				if (face == 2) z--;
				if (face == 3) z++;
				if (face == 4) x--;
				if (face == 5) x++;

				// If the side block is not air nothing is placed or consumed, yet true is
				// returned.
				if (world.isAirBlock(x, y, z))
				{
						int i1 = Blocks.water.onBlockPlaced(world, x, y, z, face, u, v, w, 0);
						world.setBlock(x, y, z, Blocks.water, i1, 2);
					if (!player.capabilities.isCreativeMode)
					{
						itemStack.count--;
					}
				}
				return true;
			}
		}
		return false;
	}

	public static boolean tryConsumeItemAt(ItemStack itemStack, World world, int x, int y, int z)
	{
		Block b = world.getBlock(x, y, z);
		if (b instanceof Growable)
		{
			Growable ib = (Growable)b;
			// Both sides return true so the use succeeds alike. Only the server consumes one item,
			// even when shouldFertilize declines to grow.
			if (ib.canFertilize(world, x, y, z, world.isRemote))
			{
				if (!world.isRemote)
				{
					if (ib.shouldFertilize(world, world.rand, x, y, z))
					    ib.fertilize(world, world.rand, x, y, z);
					itemStack.count--;
				}

				return true;
			}
		}
		return false;
	}

	public static void spawnGrowthParticles(World world, int x, int y, int z, int count)
	{
        // A count of 0 means the default of 15 particles.
        if (count == 0)
        {
            count = 15;
        }

        Block b = world.getBlock(x, y, z);

        if (b.getMaterial() != Material.AIR)
        {
        	// The shape is updated first so getBlockBoundsMaxY limits the particles to the block's
        	// height.
        	b.updateShape((BlockAccess) world, x, y, z);

            for (int l = 0; l < count; ++l)
            {
                double d0 = random.nextGaussian() * 0.02D;
                double d1 = random.nextGaussian() * 0.02D;
                double d2 = random.nextGaussian() * 0.02D;
                world.spawnParticle("happyVillager",
                	(double)((float)x + random.nextFloat()),
                	(double)((float)y + random.nextFloat()* b.getBlockBoundsMaxY()),
                	(double)((float)z + random.nextFloat()),
                d0, d1, d2);
            }
        }
    }

	@Override
	public boolean tryApplyDye(ItemStack block,
		EntityPlayer player, ChunkCache world)
	{
		if (world instanceof ColoredTileEntity)
		{
			ColoredTileEntity col = (ColoredTileEntity)world;
			int i = ColorBlockSet.nibbleOf(block.getItemDamage());
			// One dye is used only when the colour actually changes; a locked or same-coloured
			// target still returns true.
			if (!col.isLocked() && col.getColor() != i)
			{
				col.setColor(i);
				block.count--;
			}
			return true;
		} else return false;
	}

	@Override
	public void getSubBlocks(BlockBehavior item, BlockType tab, List list)
	{
		// Lists one stack for each of the sixteen damage values.
		for (int i = 0; i < 16; ++i)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public void registerIcons(IconRegister iconRegister)
	{
		// Icons are sized to colourTex, matching the 0 to 15 clamp in getColorIcon.
		this.icons = new StatValues[colourTex.length];

		for (int i = 0; i < colourTex.length; ++i)
		{
			icons[i] = iconRegister.registerIcon(getIconName() + "_" + colourTex[i]);
		}
	}
}
