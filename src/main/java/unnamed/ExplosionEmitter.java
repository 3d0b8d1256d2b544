/*
 * An invisible particle that spawns other particles: each update scatters six large explosions
 * around its fixed position, passing its progress through its lifetime as a motion value, and
 * removes itself after eight updates.
 */
package unnamed;

public class ExplosionEmitter extends Particle {
    private int age;

    private int lifetime = 8;

    public ExplosionEmitter(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        // The motion arguments are dropped and zeros passed, so the emitter starts at rest.
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY) {}

    // Spawns a burst of large explosions around the emitter each tick until its lifetime runs out.
    @Override
    public void onUpdate() {
        for(int i = 0; i < 6; ++i) {
            // Subtracting two uniform draws gives an offset strictly between -4 and 4, clustered
            // near the centre.
            double offsetX = this.posX + (this.rand.nextDouble() - this.rand.nextDouble()) * 4.0D;
            double offsetY = this.posY + (this.rand.nextDouble() - this.rand.nextDouble()) * 4.0D;
            double offsetZ = this.posZ + (this.rand.nextDouble() - this.rand.nextDouble()) * 4.0D;
            // The first motion slot carries age divided by lifetime, from 0.0 on the first update
            // to 7/8 = 0.875 on the last.
            this.world.spawnParticle("largeexplode", offsetX, offsetY, offsetZ, (float)this.age / this.lifetime, 0.0D, 0.0D);
        }

        ++this.age;
        if(this.age == this.lifetime) {
            this.setDead();
        }

    }

    @Override
    public int getFXLayer() {
        return 1;
    }
}
