/*
 * Checks what each dimension's WorldProvider answers. The provider is made with createForDimension
 * and set up with initWorld before any query. Its light table, sky angle, moon phase, colours and
 * fog are then compared with fixed values, along with its dimension settings such as biome,
 * generator, build height and respawn. Dimension 0 is the overworld, or a flat world when the
 * world's info says so, -1 is the Nether, and 2 gives null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Dimensions' sky and light, as the game makes a world's provider and asks it each frame. */
class WorldProviderTest {
    private static WorldProvider provider(int dimension, World world) {
        WorldProvider provider = WorldProvider.createForDimension(dimension);
        provider.initWorld(world);
        return provider;
    }

    @Test
    void theOverworldsLightTableSunMoonAndColours() {
        WorldProvider overworld = provider(0, new World());
        // The light table runs from index 0, the darkest, to 15, full brightness.
        assertEquals(0.0F, overworld.lightBrightness[0]);
        assertEquals(0.2222F, overworld.lightBrightness[8], 1.0E-4F);
        assertEquals(1.0F, overworld.lightBrightness[15], 1.0E-6F);
        assertEquals(0.0F, overworld.getCelestialAngle(6000L, 0.0F), 1.0E-6F, "noon");
        // A day is 24000 ticks, so 18000 plus five whole days gives the same angle.
        assertEquals(0.5F, overworld.getCelestialAngle(18000L + 24000L * 5, 0.0F), 1.0E-6F, "midnight, any day");
        assertEquals(0.7845F, overworld.getCelestialAngle(0L, 0.0F), 1.0E-4F, "a third of the cosine is blended in");
        assertEquals(3, overworld.getMoonPhase(24000L * 3 + 100));
        // Day -1 wraps round to phase 7 instead of giving a negative phase.
        assertEquals(7, overworld.getMoonPhase(-24000L), "negative times stay within the eight phases");
        assertArrayEquals(new float[] {0.85F, 0.375F, 0.2F, 1.0F}, overworld.calcSunriseColor(0.25F, 0.0F), 1.0E-5F);
        assertNull(overworld.calcSunriseColor(0.0F, 0.0F), "no sunrise colour at noon");
        Vec3 noonFog = overworld.getFogColor(0.0F, 0.0F);
        assertEquals(0.7529412, noonFog.x, 1.0E-6);
        assertEquals(1.0, noonFog.z, 1.0E-6);
        // At midnight the fog's red part is 0.06 of its noon value.
        assertEquals(0.7529412 * 0.06, overworld.getFogColor(0.5F, 0.0F).x, 1.0E-6, "darkest at midnight");
        assertTrue(overworld.hasFog());
        assertEquals(64, overworld.getBuildHeight());
        assertInstanceOf(OverworldSettings.class, overworld.createChunkGenerator());
        assertNull(WorldProvider.createForDimension(2));
    }

    @Test
    void theNethersOwnValues() {
        World world = new World();
        WorldProvider nether = provider(-1, world);
        assertEquals(-1, nether.dimensionId);
        assertTrue(nether.ultraWarm);
        assertFalse(nether.hasSkylight);
        assertSame(Biomes.NETHER, nether.lightProvider.getBiome(100, -100));
        // The Nether's darkest light is 0.1 where the overworld's is 0.
        assertEquals(0.1F, nether.lightBrightness[0], 1.0E-6F);
        assertEquals(1.0F, nether.lightBrightness[15], 1.0E-6F);
        assertEquals(0.5F, nether.getCelestialAngle(6000L, 0.0F));
        Vec3 fog = nether.getFogColor(0.0F, 0.0F);
        assertArrayEquals(new double[] {0.2, 0.03, 0.03}, new double[] {fog.x, fog.y, fog.z}, 1.0E-6);
        assertTrue(nether.showsFogAt(0, 0));
        assertFalse(nether.hasFog());
        assertFalse(nether.isSurfaceWorld() || nether.isOverworldLike());
        world.setBlock(0, 60, 0, Blocks.grass);
        assertFalse(nether.canRespawnAt(0, 0));
        // In the same world with grass at (0, 60, 0), the overworld accepts that column for
        // respawn but the Nether does not.
        assertTrue(provider(0, world).canRespawnAt(0, 0), "grass on top is a spawn place elsewhere");
        assertEquals("Nether", nether.getSaveFolderName());
        assertInstanceOf(ChunkGenerator.class, nether.createChunkGenerator());
    }

    @Test
    void aFlatWorldHasOneBiomeTheFlatGeneratorAndLowGround() {
        World world = new World();
        world.getWorldInfo().dimensionType = DimensionType.FLAT;
        // The flat choice and its options are set before the provider is made and initialised from
        // this world.
        world.getWorldInfo().options = "stone,dirt;Desert";
        WorldProvider flat = provider(0, world);
        // The part after the semicolon picks the single biome, found at any place such as (7, 9);
        // the whole string goes on to the generator.
        assertSame(BaseBiome.fromName("Desert"), flat.lightProvider.getBiome(7, 9));
        assertEquals("stone,dirt;Desert", ((NetherSettings) flat.createChunkGenerator()).options);
        assertEquals(4, flat.getBuildHeight());
        assertEquals(1.0, flat.getCoordinateScale());
        assertFalse(flat.hasFog());
    }
}
