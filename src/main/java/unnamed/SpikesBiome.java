/*
 * A biome that, when built with spikes enabled, uses the spike block as its top block and places
 * three spike features and two clusters at random surface points before the base decoration runs.
 * Creature spawns are cleared in every case. Its spike variant is a spikes-enabled copy whose id
 * is offset by 128 and whose heights are raised.
 */
package unnamed;

import java.util.Random;

public class SpikesBiome extends BaseBiome {
	private boolean spikesEnabled;
	private SpikeGenerator spikeGenerator = new SpikeGenerator();
	private ClusterGenerator clusterGenerator = new ClusterGenerator(4);

	public SpikesBiome(int id, boolean spikesEnabled) {
		super(id);
		this.spikesEnabled = spikesEnabled;
		if (spikesEnabled) {
			topBlock = Blocks.spikeBlock;
		}
		creatureSpawns.clear();
	}

	@Override
	public void decorate(World world, Random random, int x, int z) {
		if (spikesEnabled) {
			for (int a = 0; a < 3; a++) {
				// The offset nextInt(16) + 8 spans 8 to 23, so x = 32 picks columns 40 to 55.
				int i = x + random.nextInt(16) + 8;
				int l = z + random.nextInt(16) + 8;

				spikeGenerator.generate(world, random, i, world.getHeightValue(i, l), l);
			}

			for (int a = 0; a < 2; a++) {
				int i = x + random.nextInt(16) + 8;
				int l = z + random.nextInt(16) + 8;

				clusterGenerator.generate(world, random, i, world.getHeightValue(i, l), l);
			}
		}
		// This runs whether or not spikes are enabled.
		super.decorate(world, random, x, z);
	}
	
	@Override
	public TreeFeature getRandomCreature(Random random) {
		return new SpikeSettings(false);
	}
	
	@Override
	protected BaseBiome createSpikeVariant() {
		BaseBiome biome = new SpikesBiome(baseId + 128, true).setColor(0xD2FFFF, true).setName(biomeName + " Spikes").complete().setHeight(0.0F, 0.5F).setHeightRange(new HeightRange(minHeight + 0.1F, maxHeight + 0.1F));
		// Set after the chained calls, so a source minHeight of 0.1 ends as 0.4.
		biome.minHeight = minHeight + 0.3F;
		biome.maxHeight = maxHeight + 0.4F;
		return biome;
	}
}
