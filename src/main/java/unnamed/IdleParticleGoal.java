/*
 * An idle goal with a 2% chance per check to start. Once started, it spawns particles at eye
 * height one block away in a random horizontal direction until its 20-to-39 tick count runs out.
 */
package unnamed;

public class IdleParticleGoal extends Goal {

    private Entity entity;
    private double dirX;
    private double dirZ;
    private int ticks;

    public IdleParticleGoal(Entity entity) {
        this.entity = entity;
        setFlags(3);
    }

    @Override
    public boolean shouldExecute() {
        return entity.getRandom().nextFloat() < 0.02F;
    }

    @Override
    public boolean shouldContinue() {
        return ticks >= 0;
    }

    @Override
    public void start() {
        // dirX and dirZ are the cosine and sine of one angle, so the offset is a unit vector; an
        // angle of π/2 gives (0, 1).
        double angle = 2.0D * Math.PI * entity.getRandom().nextDouble();
        dirX = Math.cos(angle);
        dirZ = Math.sin(angle);
        ticks = 20 + entity.getRandom().nextInt(20);
    }

    @Override
    public void tick() {
        ticks--;
        entity.getWorld().spawnParticle(
                entity.posX + dirX,
                entity.posY + entity.getEyeHeight(),
                entity.posZ + dirZ,
                10.0F,
                entity.getParticleSpeed()
        );
    }

}
