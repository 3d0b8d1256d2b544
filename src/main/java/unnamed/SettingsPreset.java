/*
 * Biome that sets fixed height, depth, scale and count, uses grass on top, and replaces every
 * spawn list with one creature entry.
 */
package unnamed;

public class SettingsPreset extends BaseBiome {
	public SettingsPreset(int id) {
		super(id);
		settings.minHeight = -100;
		settings.maxHeight = -100;
		settings.minDepth = -100;
		settings.scale = 1;

		settings.count = 1;

		topBlock = Blocks.grass;

		monsterSpawns.clear();
		creatureSpawns.clear();
		waterCreatureSpawns.clear();

		creatureSpawns.add((new SpawnEntry(SpawnedCreature.class, 8, 4, 8)));
	}
}
