// Stand-in for the game engine's generator of the Nether's terrain.
package unnamed;

public class ChunkGenerator extends GeneratorSettings {
    public ChunkGenerator(World world, long seed) {
        super(world, seed);
    }
}
