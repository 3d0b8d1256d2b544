// Stand-in for the game engine's thrown entity: its thrower, and its world under the name that thrown
// things read; thrown from the thrower's eyes the way it looks (setHeading aims it) and told when it hits.
package unnamed;

public abstract class ThrowableEntity extends Entity3 implements Projectile {
    protected final World world;
    private ChunkCache thrower;

    public ThrowableEntity(World world) {
        super(world);
        this.world = world;
        this.setSize(0.25F, 0.25F);
    }

    public ThrowableEntity(World world, ChunkCache thrower) {
        this(world, thrower.posX, thrower.posY + thrower.height * 0.85, thrower.posZ);
        this.thrower = thrower;
        double yaw = Math.toRadians(thrower.rotationYaw);
        double pitch = Math.toRadians(thrower.rotationPitch);
        this.setHeading(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch), 1.5F, 1.0F);
    }

    public ThrowableEntity(World world, double x, double y, double z) {
        this(world);
        this.posX = this.prevPosX = x;
        this.posY = this.prevPosY = y;
        this.posZ = this.prevPosZ = z;
    }

    public ChunkCache getThrower() {
        return this.thrower;
    }

    /** Sends it off along a direction at a speed; the stand-in aims true, whatever the inaccuracy. */
    @Override
    public void setHeading(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        this.motionX = x / length * velocity;
        this.motionY = y / length * velocity;
        this.motionZ = z / length * velocity;
    }

    /** It hit a block or an entity. */
    protected abstract void onImpact(HitResult result);
}
