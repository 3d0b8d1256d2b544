/*
 * A thrown projectile. On impact it attacks any entity it hit, spawns eight poof particles at its
 * own position, and removes itself when the world is not remote.
 */
package unnamed;

public class SnowballEntity extends ThrowableEntity {
    public SnowballEntity(World world) {
        super(world);
    }

    public SnowballEntity(World world, ChunkCache thrower) {
        super(world, thrower);
    }

    public SnowballEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(HitResult result) {
        if (result.entity != null) {
            int damage = 0;
            // Only SnowballVulnerableEntity targets take 3 damage; other entities still get the
            // attack call, with 0.
            if (result.entity instanceof SnowballVulnerableEntity) {
                damage = 3;
            }
            result.entity.attackEntityFrom(DamageSource.causeThrownDamage(this, this.getThrower()), damage);
        }
        for (int i = 0; i < 8; ++i) {
            this.world.spawnParticle("snowballpoof", this.posX, this.posY, this.posZ, 0.0, 0.0, 0.0);
        }
        // Particles spawn on both sides, but removal happens only where isRemote is false.
        if (!this.world.isRemote) {
            this.setDead();
        }
    }
}
