/*
 * Rail block that becomes a power source while a SpawnedEntity stands inside its inset box,
 * keeping that state in bit 8 of the metadata read by sampleHeight. A neighbour change switches it
 * on, and a scheduled tick every 20 ticks rechecks it and switches it off once the box is empty.
 * The same bit drives weak power, strong power, the icon and getActivePower. getActivePower
 * reports an item entity's damage value or a container's power.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class DetectorRailBlock extends Block {

	private StatValues[] icons;

	public DetectorRailBlock() {
		super(true);
		this.setTickRandomly(true);
	}

	@Override
	public int tickRate(World world) {
		return 20;
	}

	@Override
	public boolean canProvidePower() {
		return true;
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, Entity3 neighbor) {
		if (!world.isRemote) {
			int metadata = world.sampleHeight(x, y, z);
			// An entity standing in it only switches the wire on. Once it is powered, the scheduled
			// tick does the rechecking.
			if ((metadata & 8) == 0) {
				this.updateWireState(world, x, y, z, metadata);
			}
		}

	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		if (!world.isRemote) {
			int metadata = world.sampleHeight(x, y, z);
			if ((metadata & 8) != 0) {
				this.updateWireState(world, x, y, z, metadata);
			}
		}

	}

	@Override
	public int isProvidingWeakPower(BlockAccess access, int x, int y, int z, int side) {
		// Weak power is full strength toward every side while the powered bit is set.
		return (access.sampleHeight(x, y, z) & 8) != 0 ? 15 : 0;
	}

	@Override
	public int isProvidingStrongPower(BlockAccess access, int x, int y, int z, int side) {
		// Strong power is given only toward side 1, and only while powered.
		return (access.sampleHeight(x, y, z) & 8) == 0 ? 0 : (side == 1 ? 15 : 0);
	}

	// bit 8 of the metadata marks the powered state
	private void updateWireState(World world, int x, int y, int z, int metadata) {
		boolean wasPowered = (metadata & 8) != 0;
		boolean powered = false;
		float inset = 0.125F;
		// The test box is inset 0.125 on the four horizontal sides and at the top, covering x +
		// 0.125 to x + 0.875 and y to y + 0.875.
		if (!world.getEntitiesOfClass(SpawnedEntity.class, BoundingBox2.fromBounds((double) ((float) x + inset), (double) y, (double) ((float) z + inset), (double) ((float) (x + 1) - inset), (double) ((float) (y + 1) - inset), (double) ((float) (z + 1) - inset)))
				.isEmpty()) {
			powered = true;
		}

		if (powered && !wasPowered) {
			// OR with 8 sets the powered bit and keeps the low three bits; the block itself and
			// the block below are both notified of the change.
			world.setBlockMetadataWithNotify(x, y, z, metadata | 8, 3);
			world.notifyBlockOfNeighborChange(x, y, z, this);
			world.notifyBlockOfNeighborChange(x, y - 1, z, this);
			world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
		}

		if (!powered && wasPowered) {
			// AND with 7 clears the powered bit and keeps only the low three bits.
			world.setBlockMetadataWithNotify(x, y, z, metadata & 7, 3);
			world.notifyBlockOfNeighborChange(x, y, z, this);
			world.notifyBlockOfNeighborChange(x, y - 1, z, this);
			world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
		}

		if (powered) {
			// Rescheduling only while powered makes updateTick keep polling; once the box is empty
			// the bit is cleared and no further tick is scheduled.
			world.scheduleBlockUpdate(x, y, z, this, this.tickRate(world));
		}

		world.markBlockDirty(x, y, z, this);
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		super.onBlockAdded(world, x, y, z);
		// Evaluated on placement so a rail placed under an entity powers up without waiting for a
		// neighbour change.
		this.updateWireState(world, x, y, z, world.sampleHeight(x, y, z));
	}

	@Override
	public boolean isSignalSource() {
		return true;
	}

	@Override
	public int getActivePower(World world, int x, int y, int z, int side) {
		// Outputs a value only while powered; otherwise it returns 0 without searching for
		// entities.
		if ((world.sampleHeight(x, y, z) & 8) > 0) {
			float inset = 0.125F;
			List items = world.getEntitiesOfClass(ItemEntity.class, BoundingBox2.fromBounds((double) ((float) x + inset), (double) y, (double) ((float) z + inset),
					(double) ((float) (x + 1) - inset), (double) ((float) (y + 1) - inset), (double) ((float) (z + 1) - inset)));
			// Item entities take precedence, and only the first one in the list counts.
			if (items.size() > 0) {
				return ((ItemEntity) items.get(0)).getItem().getDamageValue();
			}

			// Reached only when no item entity is inside; the first entity found here is treated
			// as a Container.
			List containers = world.getEntitiesOfClass(SpawnedEntity.class, BoundingBox2.fromBounds((double) ((float) x + inset), (double) y, (double) ((float) z + inset),
					(double) ((float) (x + 1) - inset), (double) ((float) (y + 1) - inset), (double) ((float) (z + 1) - inset)), EntityPredicate.ALL);
			if (containers.size() > 0) {
				return Container2.getPower((Container) containers.get(0));
			}
		}

		return 0;
	}

	@Override
	public void registerIcons(IconRegister register) {
		// Index 0 is the unpowered texture and index 1 the "_powered" one, chosen by getIcon from
		// bit 8.
		this.icons = new StatValues[2];
		this.icons[0] = register.registerIcon(this.getTextureName());
		this.icons[1] = register.registerIcon(this.getTextureName() + "_powered");
	}

	@Override
	public StatValues getIcon(int side, int metadata) {
		return (metadata & 8) != 0 ? this.icons[1] : this.icons[0];
	}

}
