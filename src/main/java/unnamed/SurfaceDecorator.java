/*
 * Runs the base biome features and then, for one chunk in five, places a decoration block feature
 * at surface height. It also spawns a boss entity for the origin chunk.
 */
package unnamed;

public class SurfaceDecorator extends BiomeDecorator {
    protected Feature generator = new BlockFeature(Blocks.decorationBlock);

    @Override
    protected void decorate(BaseBiome biome) {
        generateBaseFeatures();
        if (random.nextInt(5) == 0) {
            // nextInt(16)+8 places the feature 8 to 23 past the chunk coordinate on each axis.
            int x = chunkX + random.nextInt(16) + 8;
            int z = chunkZ + random.nextInt(16) + 8;
            int y = world.getHeightValue(x, z);
            generator.generate(world, random, x, y, z);
        }
        // Only the chunk at the world origin spawns the entity.
        if (chunkX == 0 && chunkZ == 0) {
            BossEntity spring = new BossEntity(world);
            // The entity is placed at height 128 above the origin, facing a random yaw of 0 to 360
            // degrees.
            spring.setLocationAndAngles(0.0, 128.0, 0.0, random.nextFloat() * 360.0F, 0.0F);
            world.spawnEntityInWorld(spring);
        }
    }
}
