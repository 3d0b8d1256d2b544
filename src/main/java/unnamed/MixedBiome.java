/*
 * Configures a biome whose hostile flag cuts the primary count, drops the animal spawn entry and
 * the scatter decoration, and then adds extra patch generation after the inherited decoration
 * pass.
 */
package unnamed;

import java.util.Random;

public class MixedBiome extends BaseBiome {

	private boolean hostile;

	public MixedBiome(int id, boolean hostile) {
		super(id);

		this.hostile = hostile;

		// Hostile biomes use 2 instead of 50; the secondary and tertiary counts match in both
		// cases.
		if (hostile) {
			this.settings.primaryCount = 2;
		} else {
			this.settings.primaryCount = 50;
		}

		this.settings.secondaryCount = 25;
		this.settings.tertiaryCount = 4;

		if (!hostile) {
			this.creatureSpawns.add(new SpawnEntry(AnimalEntity.class, 2, 1, 1));
		}

		this.monsterSpawns.add(new SpawnEntry(MonsterEntity.class, 10, 4, 4));

	}

	@Override
	public TreeFeature getRandomCreature(Random random) {
		// One pick in ten returns the shared trees, then half the rest a shrub; non-hostile biomes
		// take a scatter one time in three, else a cluster sized 4 to 10.
		return random.nextInt(10) == 0 ? trees : (random.nextInt(2) == 0 ? new ShrubDecoration(3, 0) : (!hostile && random.nextInt(3) == 0 ? new ScatterDecoration(false, 10, 20, 3, 3) : new ClusterDecoration(false, 4 + random.nextInt(7), 3, 3, true)));
	}

	@Override
	public Feature getRandomWaterCreature(Random random) {
		return (random.nextInt(4) == 0) ? new BlockFeature(Blocks.grass, 2) : new BlockFeature(Blocks.grass, 1);
	}

	@Override
	public void decorate(World world, Random random, int x, int z) {
		super.decorate(world, random, x, z);

		int blockX = x + random.nextInt(16) + 8;
		int blockZ = z + random.nextInt(16) + 8;
		// Doubling the height value lets y range from 0 up to twice it minus one; nextInt throws
		// if that value is zero.
		int y = random.nextInt(world.getHeightValue(blockX, blockZ) * 2);

		new BlockPatchGenerator().generate(world, random, blockX, y, blockZ);

		DiskPatchGenerator generator = new DiskPatchGenerator();

		for (int attempt = 0; attempt < 50; ++attempt) {
			generator.generate(world, random, x + random.nextInt(16) + 8, 128, z + random.nextInt(16) + 8);
		}
	}
}
