// Stand-in for the game engine's block-shaped particle: a particle of a block's texture with a width,
// height and depth of its own.
package unnamed;

public class BlockParticleEntity extends Particle {
    public double width;
    public double height;
    public double depth;

    public BlockParticleEntity(World world, double x, double y, double z, double width, double height, double depth, Block block, int metadata) {
        super(world, x, y, z);
        this.customSprite = block.textureSprite;
    }
}
