/*
 * A biome with sand as top and filler, no creature spawns, and dead bush, reed and cactus counts,
 * plus a rare extra feature while decorating.
 */
package unnamed;

import java.util.Random;

public class DesertBiome extends BaseBiome {
   public DesertBiome(int id) {
      super(id);
      this.creatureSpawns.clear();
      this.topBlock = Blocks.sand;
      this.fillerBlock = Blocks.sand;
      this.settings.primaryCount = -999;
      this.settings.deadBushPerChunk = 2;
      this.settings.reedsPerChunk = 50;
      this.settings.cactiPerChunk = 10;
      this.creatureSpawns.clear();
   }

   @Override
   public void decorate(World world, Random random, int x, int z) {
      super.decorate(world, random, x, z);
      // rare extra feature, about once in a thousand calls
      if (random.nextInt(1000) == 0) {
         // Offsets fall 8 to 23 blocks into the area; the feature starts one block above the
         // surface height.
         x += random.nextInt(16) + 8;
         z += random.nextInt(16) + 8;
         new RareFeatureGenerator().generate(world, random, x, world.getHeightValue(x, z) + 1, z);
      }

   }
}
