/*
 * A small flying entity that steers horizontally toward a target point and climbs or sinks toward
 * the target height, leaving particles along its path. setTarget picks the target, resets the
 * lifetime counter and rolls the outcome at expiry. On the server, tick re-aims the motion toward
 * the target every tick and counts ticks until the entity removes itself, then drops an item or
 * plays a world effect. The target, counter and outcome are not written to or read from saved
 * data.
 */
package unnamed;

public class WanderingSpiritEntity extends Entity {

    private double targetX;
    private double targetY;
    private double targetZ;
    private int idleTicks;
    /**
     * True with chance 4 in 5, since nextInt(5) gives 0 to 4; it stays false if setTarget is never
     * called.
     */
    private boolean homing;

    public WanderingSpiritEntity(World par1World) {
        super(par1World);
        this.setSize(0.25F, 0.25F);
    }

    @Override
    protected void init() {
    }

    @Override
    public boolean isWithinRenderDistance(double distance) {
        // The argument is compared with the square of this limit. For example, a view distance of
        // 1 gives 256, so the bound is 65536.
        double d1 = EventBus.getViewDistance() * 4.0D * 64D;
        return distance < d1 * d1;
    }

    public WanderingSpiritEntity(World world, double d, double d1, double d2) {
        super(world);
        this.idleTicks = 0;
        this.setSize(0.25F, 0.25F);
        this.setPosition(d, d1, d2);
        fallDistance = 0.0F;
    }

    public void setTarget(double x, int y, double z) {
        double xzd = x - this.posX;
        double zzd = z - this.posZ;
        float dist = MathHelper.sqrt(xzd * xzd + zzd * zzd);

        // The horizontal target is capped at 12 blocks along the same direction, and the height
        // becomes 8 above the current position, ignoring y. A point 30 blocks east yields posX +
        // 12. The division only runs when dist exceeds 12, so it never divides by zero.
        if (dist > 12) {
            this.targetX = this.posX + (xzd / dist) * 12;
            this.targetZ = this.posZ + (zzd / dist) * 12;
            this.targetY = this.posY + 8;
        } else {
            this.targetX = x;
            this.targetY = y;
            this.targetZ = z;
        }
        idleTicks = 0;
        homing = random.nextInt(5) > 0;
    }

    @Override
    public void setVelocity(double xMotion, double yMotion, double zMotion) {
        this.motionX = xMotion;
        this.motionY = yMotion;
        this.motionZ = zMotion;

        // Facing is taken from the velocity only while both previous angles are still zero, with
        // atan2 converted to degrees.
        if (this.prevRotationPitch == 0.0F && this.prevRotationYaw == 0.0F) {
            float flatMotion = MathHelper.sqrt(xMotion * xMotion + zMotion
                    * zMotion);
            this.prevRotationYaw = this.rotationYaw = (float) (Math.atan2(xMotion, zMotion) * 180.0D / Math.PI);
            this.prevRotationPitch = this.rotationPitch = (float) (Math.atan2(yMotion, flatMotion) * 180.0D / Math.PI);
        }
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        super.tick();

        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;

        float flatMotion = MathHelper.sqrt(motionX * motionX + motionZ
                * motionZ);
        this.rotationYaw = (float) (Math.atan2(motionX, motionZ) * 180.0D / Math.PI);

        // Each loop shifts the previous angle by 360 until the difference lies in [-180, 180), so
        // the eased turn takes the short way. For example, a previous pitch of 170 and a new pitch
        // of -170 give a difference of -340. The previous pitch becomes -190, leaving a difference
        // of 20.
        for (this.rotationPitch = (float) (Math.atan2(motionY, flatMotion) * 180.0D / Math.PI); this.rotationPitch
                - this.prevRotationPitch < -180.0F; this.prevRotationPitch -= 360.0F)
            ;
        for (; this.rotationPitch - this.prevRotationPitch >= 180.0F; this.prevRotationPitch += 360.0F)
            ;

        for (; this.rotationYaw - this.prevRotationYaw < -180.0F; this.prevRotationYaw -= 360.0F)
            ;
        for (; this.rotationYaw - this.prevRotationYaw >= 180.0F; this.prevRotationYaw += 360.0F)
            ;

        // Each tick closes 20% of the remaining angle.
        this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
        this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;

        if (!worldObj.isRemote) {
            double xzd = this.targetX - posX;
            double zzd = this.targetZ - posZ;

            float dist = (float) Math.sqrt(xzd * xzd + zzd * zzd);
            float angle = (float) Math.atan2(zzd, xzd);
            // The horizontal speed moves 0.25% of the gap between the distance and the current
            // speed. For example, a speed of 0.1 at distance 20 gives 0.14975. Within 1 block,
            // both the horizontal speed and the vertical motion are damped by 0.8.
            double speed = flatMotion + (dist - flatMotion) * 0.0025D;

            if (dist < 1.0F) {
                speed *= 0.8D;
                this.motionY *= 0.8D;
            }

            // The direction is recomputed from scratch, so the horizontal motion points straight
            // at the target after every server tick.
            this.motionX = Math.cos(angle) * speed;
            this.motionZ = Math.sin(angle) * speed;

            // Vertical motion eases 1.5% per tick toward +1 when below the target and toward -1
            // otherwise.
            if (this.posY < this.targetY)
                this.motionY += (1.0D - this.motionY) * 0.015F;
            else
                this.motionY += (-1.0D - this.motionY) * 0.015F;
        }

        // Particles start a quarter of one tick's step behind the entity. Portal particles are
        // also jittered by up to ±0.3 horizontally and placed 0.5 lower.
        float f2 = 0.25F;
        if (this.isInWater()) {
            for (int i = 0; i < 4; i++) {
                this.worldObj.spawnParticle("bubble", this.posX - this.motionX * f2,
                        this.posY - this.motionY * f2, this.posZ - this.motionZ * f2,
                        this.motionX, this.motionY, this.motionZ);
            }
        } else {
            this.worldObj
                    .spawnParticle(
                            "portal",
                            this.posX
                                    - this.motionX
                                    * f2
                                    + this.random.nextDouble()
                                    * 0.6D
                                    - 0.3D,
                            this.posY - this.motionY * f2 - 0.5D,
                            this.posZ
                                    - this.motionZ
                                    * f2
                                    + this.random.nextDouble()
                                    * 0.6D
                                    - 0.3D, this.motionX, this.motionY,
                            this.motionZ);
        }

        if (!worldObj.isRemote) {
            this.setPosition(this.posX, this.posY, this.posZ);
            idleTicks++;

            // Because idleTicks must exceed 80, removal happens on the 81st server tick after the
            // last setTarget.
            if (idleTicks > 80 && !worldObj.isRemote) {

                this.setDead();

                if (homing) {
                    ItemEntity ghostball = new ItemEntity(
                            worldObj, this.posX, this.posY, this.posZ,
                            new ItemStack(Items2.GHOST_ORB));
                    worldObj.spawnEntity(ghostball);
                } else {
                    worldObj.playAuxSFX(2003, (int) Math.round(posX), (int) Math.round(posY), (int) Math.round(posZ), 0);
                }
            }
        }
    }

    @Override
    public void load(NbtCompound tag) {
    }

    @Override
    public void save(NbtCompound tag) {
    }

    @Override
    public float getEyeHeight() {
        return 0.0F;
    }

    @Override
    public float getBrightness(float f) {
        return 1.0F;
    }

    @Override
    public int getLightColor(float i) {
        return 15728880;
    }

    @Override
    public boolean isPickable() {
        return false;
    }

}
