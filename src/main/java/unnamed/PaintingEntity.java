/*
 * A hanging entity whose motive sets its pixel width and height. Placement tries every motive,
 * keeps those that can stay, and picks one at random. A title, when given and matched, then
 * overrides that choice. The motive is saved by title and falls back to Kebab on load when no
 * title matches.
 */
package unnamed;

import java.util.ArrayList;

public class PaintingEntity extends HangingEntity {
	public PaintingMotive motive;

	public PaintingEntity(World world) {
		super(world);
	}

	public PaintingEntity(World world, int x, int y, int z, int facing) {
		super(world, x, y, z, facing);
		// Collect every motive that fits at this position, then pick one at random
		ArrayList<PaintingMotive> list = new ArrayList<PaintingMotive>();
		for (PaintingMotive m : PaintingMotive.values()) {
			// Each candidate is assigned and facing re-applied before canStay, so the check runs
			// with that motive set.
			motive = m;
			setFacing(facing);
			if (canStay())
				list.add(m);
		}
		// If no motive fits, motive keeps the last value tried in the loop.
		if (!list.isEmpty())
			motive = list.get(random.nextInt(list.size()));
		// Re-applied so the facing state matches the chosen motive, not the last one tested.
		setFacing(facing);
	}

	public PaintingEntity(World world, int x, int y, int z, int facing,
			String title) {
		this(world, x, y, z, facing);
		// An unmatched title leaves the randomly chosen motive in place.
		for (PaintingMotive m : PaintingMotive.values())
			if (m.title.equals(title)) {
				motive = m;
				break;
			}
		setFacing(facing);
	}

	@Override
	public void writeEntityToNBT(NbtCompound nbt) {
		nbt.setString("Motive", motive.title);
		super.writeEntityToNBT(nbt);
	}

	@Override
	public void readEntityFromNBT(NbtCompound nbt) {
		String s = nbt.getString("Motive");
		for (PaintingMotive m : PaintingMotive.values())
			if (m.title.equals(s))
				motive = m;
		// With no break in the loop, a later matching title replaces an earlier one.
		if (motive == null)
			motive = PaintingMotive.Kebab;
		super.readEntityFromNBT(nbt);
	}

	@Override
	public int getWidthPixels() {
		return motive.width;
	}

	@Override
	public int getHeightPixels() {
		return motive.height;
	}

	@Override
	public void onAttackedFrom(Entity3 entity) {
		if (entity instanceof EntityPlayer
				&& ((EntityPlayer) entity).capabilities.disableDamage)
			return;
		dropItem(new ItemStack(Items2.painting), 0.0F);
	}
}
