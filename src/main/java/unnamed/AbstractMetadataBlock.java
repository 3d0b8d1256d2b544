/*
 * Packs an oriented block's metadata into four bits: the low two hold a type and bits 4 and 8 hold
 * the axis picked from the clicked side. Each face then gets the shared fallbackState if it lies
 * at an end of that axis, or a subclass-built state from createState if it does not.
 */
package unnamed;

public abstract class AbstractMetadataBlock extends Block {

	protected StatValues fallbackState;

	protected AbstractMetadataBlock(Material material) {
		super(material);
	}

	@Override
	public int getRenderType() {
		return 31;
	}

	@Override
	public int computeMetadata(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		// For example, meta 6 placed on side 4 gives 2 | 4 = 6, so only the type survives and the
		// axis bits are replaced.
		int baseMeta = meta & 3;
		int axisBits = 0;
		switch (side) {
			case 0:
			case 1:
				axisBits = 0;
				break;
			case 2:
			case 3:
				axisBits = 8;
				break;
			case 4:
			case 5:
				axisBits = 4;
		}

		return baseMeta | axisBits;
	}

	@Override
	public StatValues getStateForSide(int side, int meta) {
		int axis = meta & 12;
		int type = meta & 3;
		// For example, meta 9 (axis 8, type 1) returns the fallback for sides 2 and 3 but
		// createState(1) for side 0; an axis value of 12 matches no branch, so every face uses
		// createState.
		return axis == 0 && (side == 1 || side == 0) ? this.getStateOrDefault(type) : (axis == 4 && (side == 5 || side == 4) ? this.getStateOrDefault(type) : (axis == 8 && (side == 2 || side == 3) ? this.getStateOrDefault(type) : this.createState(type)));
	}

	protected abstract StatValues createState(int type);

	protected StatValues getStateOrDefault(int type) {
		return this.fallbackState;
	}

	@Override
	public int getMetaIndex(int meta) {
		return meta & 3;
	}

	public int toMetaSlot(int meta) {
		return meta & 3;
	}

	@Override
	protected ItemStack createStateItem(int index) {
		return new ItemStack(BlockBehavior.forBlock(this), 1, this.toMetaSlot(index));
	}
}
