package unnamed;

public abstract class WorldProvider {

	public static final float[] lightWave = {1.0f, 0.75f, 0.5f, 0.25f, 0.0f, 0.25f, 0.5f, 0.75f};
	
	public World world;
	public DimensionType type;
	public int dimensionId;
	public String name;

	public TerrainSource lightProvider;
	
	public boolean hasSkylight = true;
	public boolean ultraWarm;
	public float[] lightBrightness = new float[16];
	public int ySize;
	private float[] skyColorBuffer = new float[4];

	/**
	 * world must be assigned before initLightProvider, which reads it; the light table is built
	 * last.
	 */
	public final void initWorld(World worldIn) {
		world = worldIn;
		type = worldIn.getWorldInfo().getDimensionType();
		name = worldIn.getWorldInfo().getOptions();
		initLightProvider();
		generateLightTable();
	}

	/**
	 * Maps light levels 0..15 onto brightness 0..1 along a curve: with ambient 0, level 8 gives
	 * about 0.22 and level 15 gives 1.
	 */
	protected void generateLightTable() {
		float ambient = 0.0F;

		for (int level = 0; level <= 15; level++) {
			float factor = 1.0F - level / 15.0F;
			lightBrightness[level] = (1.0F - factor) / (factor * 3.0F + 1.0F) * (1.0F - ambient) + ambient;
		}
	}

	protected void initLightProvider() {
		if (world.getWorldInfo().getDimensionType() == DimensionType.FLAT) {
			LightSourceFactory source = LightSourceFactory.create(world.getWorldInfo().getOptions());
			lightProvider = new FixedBlockSource(BaseBiome.fromName(source.getName()), 0.5f);
		} else {
			lightProvider = new TerrainSource(world);
		}
	}

	public GeneratorSettings createChunkGenerator() {
		return type == DimensionType.FLAT ? new NetherSettings(world, world.getSeed(), world.getWorldInfo().isFeaturesEnabled(), name) : new OverworldSettings(world, world.getSeed(), world.getWorldInfo().isFeaturesEnabled());
	}

	public boolean canRespawnAt(int x, int z) {
		return world.getTopBlock(x, z) == Blocks.grass;
	}

	/**
	 * Returns 0 at dayTime 6000 and 0.5 at 18000. The cosine term is blended in by a third, so
	 * dayTime 0 gives about 0.785 rather than 0.75.
	 */
	public float getCelestialAngle(long worldTime, float partialTicks) {
		int dayTime = (int)(worldTime % 24000L);
		float angle = (dayTime + partialTicks) / 24000.0F - 0.25F;

		if (angle < 0.0F) {
			++angle;
		}

		if (angle > 1.0F) {
			--angle;
		}

		float original = angle;
		angle = 1.0F - (float)((Math.cos(angle * Math.PI) + 1.0D) / 2.0D);
		angle = original + (angle - original) / 3.0F;
		return angle;
	}

	public int getMoonPhase(long worldTime) {
		// Adding 8 before the final modulo keeps the phase in 0..7 even when worldTime is
		// negative.
		return (int)(worldTime / 24000L % 8L + 8L) % 8;
	}

	public boolean isOverworldLike() {
		return true;
	}

	/**
	 * Returns the shared buffer, which the next call overwrites. Returns null when cos lies
	 * outside ±0.4; at cos 0 the result is 0.85, 0.375, 0.2 with alpha 1.
	 */
	public float[] calcSunriseColor(float celestialAngle, float partialTicks) {
		float range = 0.4F;
		float cosAngle = MathHelper.cos(celestialAngle * (float)Math.PI * 2.0F) - 0.0F;
			float center = 0.0F;

			if (cosAngle >= center - range && cosAngle <= center + range) {
				float position = (cosAngle - center) / range * 0.5F + 0.5F;
				float alpha = 1.0F - (1.0F - MathHelper.sin(position * (float)Math.PI)) * 0.99F;
				alpha *= alpha;
				skyColorBuffer[0] = position * 0.3F + 0.7F;
				skyColorBuffer[1] = position * position * 0.7F + 0.2F;
				skyColorBuffer[2] = position * position * 0.0F + 0.2F;
				skyColorBuffer[3] = alpha;
				return skyColorBuffer;
			}
		return null;
	}

	public Vec3 getFogColor(float celestialAngle, float partialTicks) {
		float brightness = MathHelper.cos(celestialAngle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;

		if (brightness < 0.0F) {
			brightness = 0.0F;
		}

		if (brightness > 1.0F) {
			brightness = 1.0F;
		}

		float red = 0.7529412F;
		float green = 0.84705883F;
		float blue = 1.0F;
		red *= brightness * 0.94F + 0.06F;
		green *= brightness * 0.94F + 0.06F;
		blue *= brightness * 0.91F + 0.09F;
		return Vec3.create(red, green, blue);
	}

	public boolean isSurfaceWorld() {
		return true;
	}

	public static WorldProvider createForDimension(int dimension) {
		// Any dimension id other than -1, 0 or 1 yields null.
		return dimension == -1 ? new NetherProvider() : dimension == 0 ? new OverworldBiome() : dimension == 1 ? new EndBiome() : null;
	}

	public float getCloudHeight() {
		return 128.0F;
	}

	public boolean isSkyVisible() {
		return true;
	}

	public BlockPos3 getSpawnPosition() {
		return null;
	}

	public int getBuildHeight() {
		return type == DimensionType.FLAT ? 4 : 64;
	}

	public boolean showsFogAt(int x, int z) {
		return false;
	}

	public boolean hasFog() {
		return type != DimensionType.FLAT && !ultraWarm;
	}

	public abstract String getSaveFolderName();
	
	public double getCoordinateScale() {
		return type == DimensionType.FLAT ? 1.0D : 0.03125D;
	}

	public boolean isSpawnSafe(int x, int z) {
		return false;
	}

}
