// Stand-in for the game engine's fireball under the name of the fireballs' base: who shot it and the push
// that speeds it on, and the hook told when it hits.
package unnamed;

public abstract class AbstractFireball extends Entity4 {
    public ChunkCache shootingEntity;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    public AbstractFireball(World world) {
        super(world);
        this.setSize(1.0F, 1.0F);
    }

    public AbstractFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        this(world);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
        this.accelerationX = accelX;
        this.accelerationY = accelY;
        this.accelerationZ = accelZ;
    }

    public AbstractFireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        this(world, shooter.posX, shooter.posY, shooter.posZ, accelX, accelY, accelZ);
        this.shootingEntity = shooter;
    }

    /** It hit a block or an entity. */
    protected abstract void onImpact(HitResult result);
}
