package unnamed;

public class WanderingSpiritEntity extends Entity {

    private double targetX;
    private double targetY;
    private double targetZ;
    private int idleTicks;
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
        double xzd = x - this.x;
        double zzd = z - this.z;
        float dist = MathHelper.sqrt(xzd * xzd + zzd * zzd);

        if (dist > 12) {
            this.targetX = this.x + (xzd / dist) * 12;
            this.targetZ = this.z + (zzd / dist) * 12;
            this.targetY = this.y + 8;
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

        if (this.prevPitch == 0.0F && this.prevYaw == 0.0F) {
            float flatMotion = MathHelper.sqrt(xMotion * xMotion + zMotion
                    * zMotion);
            this.prevYaw = this.yaw = (float) (Math.atan2(xMotion, zMotion) * 180.0D / Math.PI);
            this.prevPitch = this.pitch = (float) (Math.atan2(yMotion, flatMotion) * 180.0D / Math.PI);
        }
    }

    @Override
    public void tick() {
        this.prevX = this.x;
        this.prevY = this.y;
        this.prevZ = this.z;
        super.tick();

        this.x += this.motionX;
        this.y += this.motionY;
        this.z += this.motionZ;

        float flatMotion = MathHelper.sqrt(motionX * motionX + motionZ
                * motionZ);
        this.yaw = (float) (Math.atan2(motionX, motionZ) * 180.0D / Math.PI);

        for (this.pitch = (float) (Math.atan2(motionY, flatMotion) * 180.0D / Math.PI); this.pitch
                - this.prevPitch < -180.0F; this.prevPitch -= 360.0F)
            ;
        for (; this.pitch - this.prevPitch >= 180.0F; this.prevPitch += 360.0F)
            ;

        for (; this.yaw - this.prevYaw < -180.0F; this.prevYaw -= 360.0F)
            ;
        for (; this.yaw - this.prevYaw >= 180.0F; this.prevYaw += 360.0F)
            ;

        this.pitch = this.prevPitch + (this.pitch - this.prevPitch) * 0.2F;
        this.yaw = this.prevYaw + (this.yaw - this.prevYaw) * 0.2F;

        if (!world.isRemote) {
            double xzd = this.targetX - x;
            double zzd = this.targetZ - z;

            float dist = (float) Math.sqrt(xzd * xzd + zzd * zzd);
            float angle = (float) Math.atan2(zzd, xzd);
            double speed = flatMotion + (dist - flatMotion) * 0.0025D;

            if (dist < 1.0F) {
                speed *= 0.8D;
                this.motionY *= 0.8D;
            }

            this.motionX = Math.cos(angle) * speed;
            this.motionZ = Math.sin(angle) * speed;

            if (this.y < this.targetY)
                this.motionY += (1.0D - this.motionY) * 0.015F;
            else
                this.motionY += (-1.0D - this.motionY) * 0.015F;
        }

        float f2 = 0.25F;
        if (this.isInWater()) {
            for (int i = 0; i < 4; i++) {
                this.world.addParticle("bubble", this.x - this.motionX * f2,
                        this.y - this.motionY * f2, this.z - this.motionZ * f2,
                        this.motionX, this.motionY, this.motionZ);
            }
        } else {
            this.world
                    .addParticle(
                            "portal",
                            this.x
                                    - this.motionX
                                    * f2
                                    + this.random.nextDouble()
                                    * 0.6D
                                    - 0.3D,
                            this.y - this.motionY * f2 - 0.5D,
                            this.z
                                    - this.motionZ
                                    * f2
                                    + this.random.nextDouble()
                                    * 0.6D
                                    - 0.3D, this.motionX, this.motionY,
                            this.motionZ);
        }

        if (!world.isRemote) {
            this.setPosition(this.x, this.y, this.z);
            idleTicks++;

            if (idleTicks > 80 && !world.isRemote) {

                this.burst();

                if (homing) {
                    ThrownItemEntity ghostball = new ThrownItemEntity(
                            world, this.x, this.y, this.z,
                            new ItemStack(Items2.GHOST_ORB));
                    world.spawnEntity(ghostball);
                } else {
                    world.playEvent(2003, (int) Math.round(x), (int) Math.round(y), (int) Math.round(z), 0);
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
