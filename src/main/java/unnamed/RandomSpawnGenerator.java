package unnamed;

import java.util.Random;

public class RandomSpawnGenerator extends BaseBiome {
   public RandomSpawnGenerator(int id) {
      super(id);
      this.creatureSpawns.clear();
      this.topBlock = TextureMap.sand;
      this.fillerBlock = TextureMap.sand;
      this.decorator.treesPerChunk = -999;
      this.decorator.deadBushPerChunk = 2;
      this.decorator.reedsPerChunk = 50;
      this.decorator.cactiPerChunk = 10;
      this.creatureSpawns.clear();
   }

   @Override
   public void generate(World world, Random random, int x, int z) {
      super.generate(world, random, x, z);
      // rare extra feature, about once in a thousand calls
      if (random.nextInt(1000) == 0) {
         x += random.nextInt(16) + 8;
         z += random.nextInt(16) + 8;
         new RareFeatureGenerator().generate(world, random, x, world.getHeightValue(x, z) + 1, z);
      }

   }
}
