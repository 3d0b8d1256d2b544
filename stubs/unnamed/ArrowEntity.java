// Stand-in for the game engine's thrown bottle, which the glowing throwable item (ExpBottleItem) throws.
package unnamed;

public class ArrowEntity extends ThrowableEntity {
    public ArrowEntity(World world, ChunkCache thrower) {
        super(world, thrower);
    }

    // The stand-in's bottle leaves nothing where it lands.
    @Override
    protected void onImpact(HitResult result) {
        this.setDead();
    }
}
