package unnamed;

public class NetherProvider extends WorldProvider {
	/**
	 * creates a new chunk manager for this provider and sets its flags
	 */
	@Override
	public void initLightProvider() {
		this.lightProvider = new FixedBlockSource(Biomes.NETHER, 0.0F);
		this.ultraWarm = true;
		this.hasSkylight = false;
		this.dimensionId = -1;
	}

	/**
	 * Returns a new chunk provider which generates chunks for this world
	 */
	@Override
	public GeneratorSettings createChunkGenerator()
	{
		return new ChunkGenerator(this.world, this.world.getSeed());
	}

	/**
	 * Returns true if the given X,Z coordinate should show environmental fog.
	 */
	@Override
	public boolean showsFogAt(int x, int z)
	{
		return true;
	}

	@Override
	public float getCelestialAngle(long worldTime, float partialTicks)
	{
		return 0.5F;
	}

	/**
	 * Returns the fog color
	 */
	@Override
	public Vec3 getFogColor(float par1, float par2)
	{
		return Vec3.create(0.20000000298023224D, 0.029999999329447746D, 0.029999999329447746D);
	}

	/**
	 * Creates the light to brightness table
	 */
	@Override
	protected void generateLightTable()
	{
		float minBrightness = 0.1F;

		for (int level = 0; level <= 15; ++level)
		{
			float inverse = 1.0F - (float)level / 15.0F;
			this.lightBrightness[level] = (1.0F - inverse) / (inverse * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
		}
	}

    @Override
    public boolean isOverworldLike() {
        return false;
    }

    @Override
	public boolean isSurfaceWorld()
	{
		return false;
	}

	@Override
	public boolean canRespawnAt(int x, int z)
	{
		return false;
	}

	/**
	 * Returns a string containing a name for this provider
	 */
	@Override
	public String getSaveFolderName()
	{
		return "Nether";
	}
}
