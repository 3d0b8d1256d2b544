// Stand-in for the game engine's mob under the name that its skeleton renderer and AI goals use; it
// also keeps a skeleton's type (0 plain, 1 wither) and shoots, as a skeleton does, an arrow at its target.
// Beside its AI tasks, each tick it makes its own moves (updateIdleMotion).
package unnamed;

public class LivingEntity extends EntityLiving implements Mob {
    public int skeletonType;

    public LivingEntity() {
    }

    public LivingEntity(World world) {
        super(world);
    }

    public int getSkeletonType() {
        return this.skeletonType;
    }

    /** An arrow from its eyes toward the target, as fast as the power (0.1 to 1). */
    @Override
    public void attackEntityWithRangedAttack(ChunkCache target, float power) {
        EntityProjectile arrow = new EntityProjectile(this.worldObj, this);
        arrow.posX = this.posX;
        arrow.posY = this.posY + this.getEyeHeight();
        arrow.posZ = this.posZ;
        Vec3 toward = Vec3.of(target.posX - arrow.posX, target.posY + target.getEyeHeight() - arrow.posY, target.posZ - arrow.posZ).normalize();
        arrow.motionX = toward.x * power;
        arrow.motionY = toward.y * power;
        arrow.motionZ = toward.z * power;
        this.worldObj.spawnEntityInWorld(arrow);
    }

    @Override
    protected void updateAITasks() {
        super.updateAITasks();
        this.updateIdleMotion();
    }

    protected void updateIdleMotion() {
        this.updateEntityMotion();
    }

    // The engine lets a mob far from the players go here; the stand-in keeps its mobs.
    protected void updateEntityMotion() {
    }

    public boolean canDespawn() {
        return true;
    }
}
