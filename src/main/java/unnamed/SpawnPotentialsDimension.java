package unnamed;

public class SpawnPotentialsDimension extends TileEntity {

	private final SpawnPotentialsHelper spawnPotentialsHelper = new SpawnPotentialsHelperImpl(this);

	@Override
	public void readFromNbt(NbtCompound tag) {
		super.readFromNbt(tag);
		this.spawnPotentialsHelper.readFromNbt(tag);
	}

	@Override
	public void writeToNbt(NbtCompound tag) {
		super.writeToNbt(tag);
		this.spawnPotentialsHelper.writeToNbt(tag);
	}

	@Override
	public void invalidate() {
		this.spawnPotentialsHelper.invalidate();
		super.invalidate();
	}

	@Override
	public Packet createSpawnPotentialsTask() {
		final NbtCompound tag = new NbtCompound();
		this.writeToNbt(tag);
		tag.setId("SpawnPotentials");
		return new BlockEntityUpdatePacket(this.x, this.y, this.z, 1, tag);
	}

	@Override
	public boolean canSpawnAt(int spawnGroup, int groupSize) {
		return this.spawnPotentialsHelper.canSpawn(spawnGroup) ? true : super.canSpawnAt(spawnGroup,
				groupSize);
	}

	public SpawnPotentialsHelper getSpawnPotentialsHelper() {
		return this.spawnPotentialsHelper;
	}

}
