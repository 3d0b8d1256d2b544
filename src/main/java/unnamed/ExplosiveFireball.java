/*
 * A projectile that, on impact, damages any entity it struck, then sets off an explosion at its
 * own position and removes itself. Its explosion strength is kept in explosionPower and survives
 * saving and loading through the NBT tag ExplosionPower.
 */
package unnamed;

public class ExplosiveFireball extends AbstractFireball {

	/**
	 * Explosion strength used on impact; stays 1 unless readNbt finds a saved value.
	 */
	public int explosionPower = 1;

	public ExplosiveFireball(World worldIn) {
		super(worldIn);
	}

	public ExplosiveFireball(World worldIn, double x, double y, double z, double accelX, double accelY,
			double accelZ) {
		super(worldIn, x, y, z, accelX, accelY, accelZ);
	}

	public ExplosiveFireball(World worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
		super(worldIn, shooter, accelX, accelY, accelZ);
	}

	/**
	 * Called when this fireball hits a block or entity.
	 */
	@Override
	protected void onImpact(HitResult movingobject) {
		// The whole impact, setDead included, is skipped when FontHelper.isClient is true.
		if (!FontHelper.isClient) {
			if (movingobject.entity != null) {
				movingobject.entity.damage(DamageSource.getDamageSource(this, this.shootingEntity), 6.0f);
			}

			// No entity is passed as the explosion's source, and the last flag follows the
			// mobGriefing game rule.
			FontHelper.createExplosion((Entity) null,
					this.posX, this.posY, this.posZ, this.explosionPower, true,
					FontHelper.getGameRules().getBoolean("mobGriefing"));
			this.setDead();
		}
	}

	/**
	 * Writes this entity's data to NBT.
	 */
	@Override
	public void writeNbt(TagCompound compound) {
		super.writeNbt(compound);
		compound.setInteger("ExplosionPower", this.explosionPower);
	}

	/**
	 * Reads this entity's data from NBT.
	 */
	@Override
	public void readNbt(TagCompound compound) {
		super.readNbt(compound);

		if (compound.hasKey("ExplosionPower", 99)) {
			// Without the key, the current value (1 by default) is kept.
			this.explosionPower = compound.getInteger("ExplosionPower");
		}
	}

}
