/*
 * Simulates a creature that swims in pulses driven by a repeating phase while in water and falls
 * under gravity outside it. Each tick advances the phase and derives flap and spread values from
 * it. On the non-remote side, each tick also turns the hop vector chosen in updateIdleMotion into
 * motion scaled by spread. moveFlying then applies that motion and ignores its arguments.
 */
package unnamed;

public class SlimeEntity extends LivingEntity {
   public float yaw;
   public float prevYaw;
   public float pitch;
   public float prevPitch;
   public float wingPhase;
   public float prevWingPhase;
   public float wingFlap;
   public float prevWingFlap;
   private float wingSpread;
   private float wingSpeed;
   private float wingTarget;
   private float hopX;
   private float hopY;
   private float hopZ;

   public SlimeEntity(World world) {
      super(world);
      this.setSize(0.95F, 0.95F);
      // With nextFloat in [0, 1), the speed lies in (0.1, 0.2], so a full 2π cycle takes about 32
      // to 63 ticks.
      this.wingSpeed = 1.0F / (this.random.nextFloat() + 1.0F) * 0.2F;
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
   }

   @Override
   protected String getTexturePath() {
      return null;
   }

   @Override
   protected String getDeathSound() {
      return null;
   }

   @Override
   protected String getHurtSound() {
      return null;
   }

   @Override
   protected float getEyeHeight() {
      return 0.4F;
   }

   @Override
   protected BlockBehavior getDefaultLoot() {
      return BlockBehavior.byId(0);
   }

   @Override
   protected boolean shouldDropLoot() {
      return false;
   }

   @Override
   protected void dropLoot(boolean recentlyHit, int lootingBonus) {
      // Yields 1 to 3 + lootingBonus items, so with a bonus of 0 that is 1 to 3.
      int count = this.random.nextInt(3 + lootingBonus) + 1;

      for(int i = 0; i < count; ++i) {
         this.dropItem(new ItemStack(Items2.SLIMEBALL, 1, 0), 0.0F);
      }

   }

   @Override
   public boolean isInWater() {
      return FontHelper.isInMaterial(Vec3.of(0.0D, -0.6000000238418579D, 0.0D), Material.WATER, this);
   }

   @Override
   public void tick() {
      super.tick();
      this.prevYaw = this.yaw;
      this.prevPitch = this.pitch;
      this.prevWingPhase = this.wingPhase;
      this.prevWingFlap = this.wingFlap;
      this.wingPhase += this.wingSpeed;
      // Wrapping keeps the phase in [0, 2π). A new speed is rolled only on a wrap, with a 1-in-10
      // chance.
      if (this.wingPhase > 6.2831855F) {
         this.wingPhase -= 6.2831855F;
         if (this.random.nextInt(10) == 0) {
            this.wingSpeed = 1.0F / (this.random.nextFloat() + 1.0F) * 0.2F;
         }
      }

      if (this.isInWater()) {
         // First half of the cycle is the stroke, second half glides and slows down
         if (this.wingPhase < 3.1415927F) {
            float progress = this.wingPhase / 3.1415927F;
            // Squaring progress makes the flap rise slowly and then fall. It peaks at π/4 when
            // progress is about 0.71.
            this.wingFlap = MathHelper.sin(progress * progress * 3.1415927F) * 3.1415927F * 0.25F;
            // Late in the stroke, spread and target snap to 1. The glide half then decays them by
            // 0.9 and 0.99 per tick.
            if (progress > 0.75D) {
               this.wingSpread = 1.0F;
               this.wingTarget = 1.0F;
            } else {
               this.wingTarget *= 0.8F;
            }
         } else {
            this.wingFlap = 0.0F;
            this.wingSpread *= 0.9F;
            this.wingTarget *= 0.99F;
         }

         // Only the non-remote side sets velocity. The rest of this block runs on both sides.
         if (!FontHelper.isRemote) {
            this.motionX = this.hopX * this.wingSpread;
            this.motionY = this.hopY * this.wingSpread;
            this.motionZ = this.hopZ * this.wingSpread;
         }

         float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
         this.renderYawOffset += (-((float)Math.atan2(this.motionX, this.motionZ)) * 180.0F / 3.1415927F - this.renderYawOffset) * 0.1F;
         this.rotationYaw = this.renderYawOffset;
         // Pitch grows each tick by 1.5π times wingTarget and is not wrapped here.
         this.pitch += 3.1415927F * this.wingTarget * 1.5F;
         // Yaw eases 10% per tick toward the motion vector's angle from vertical, in degrees.
         this.yaw += (-((float)Math.atan2(horizontalSpeed, this.motionY)) * 180.0F / 3.1415927F - this.yaw) * 0.1F;
      } else {
         this.wingFlap = MathHelper.abs(MathHelper.sin(this.wingPhase)) * 3.1415927F * 0.25F;
         if (!FontHelper.isRemote) {
            this.motionX = 0.0D;
            // Gravity of 0.08 is applied, then 2% drag per tick, while horizontal motion is held
            // at zero.
            this.motionY -= 0.08D;
            this.motionY *= 0.9800000190734863D;
            this.motionZ = 0.0D;
         }

         this.yaw = (float)(this.yaw + (-90.0F - this.yaw) * 0.02D);
      }

   }

   @Override
   public void moveFlying(float strafe, float forward) {
      this.moveEntity(this.motionX, this.motionY, this.motionZ);
   }

   @Override
   protected void updateIdleMotion() {
      ++this.entityAge;
      // While the age exceeds 100, the hop vector stays zeroed and the creature stops swimming.
      if (this.entityAge > 100) {
         this.hopZ = 0.0F;
         this.hopY = 0.0F;
         this.hopX = 0.0F;
      } else if (this.random.nextInt(50) == 0 || !this.isInWater() || this.hopX == 0.0F && this.hopY == 0.0F && this.hopZ == 0.0F) {
         float angle = this.random.nextFloat() * 3.1415927F * 2.0F;
         this.hopX = MathHelper.cos(angle) * 0.2F;
         // The horizontal hop length is 0.2, and the vertical part lies in [-0.1, 0.1).
         this.hopY = -0.1F + this.random.nextFloat() * 0.2F;
         this.hopZ = MathHelper.sin(angle) * 0.2F;
      }

      this.updateEntityMotion();
   }

   @Override
   public boolean canDespawn() {
      // Despawning is allowed only strictly between heights 45 and 63, and only when the parent
      // also allows it.
      return this.posY > 45.0D && this.posY < 63.0D && super.canDespawn();
   }
}
