/*
 * Drives a mob that fights its target from range: each tick it counts how long the target has
 * stayed in sight, walks toward it until it is inside the attack radius and seen for 20 ticks, and
 * fires when a countdown reaches zero. acquireTarget copies the mob's current attack target into
 * the field that tick reads, and stop resets that state so the next run seeds a new countdown.
 * Each delay scales linearly with distance between the minimum and maximum interval.
 */
package unnamed;

public class RangedArrowAttackGoal extends Goal {

	private final EntityLiving mob;

	private final Mob rangedAttackMob;

	private ChunkCache target;

	/**
	 * A value of -1 means no countdown is running, so tick seeds a fresh one from the current
	 * distance.
	 */
	private int attackTime = ( -1 );

	private double moveSpeed;

	private int seeTime;

	private int minAttackInterval;

	private int maxAttackInterval;

	private float attackRadius;

	/**
	 * Kept squared so range checks compare directly with getDistanceSq without a square root.
	 */
	private float attackRadiusSqr;

	public RangedArrowAttackGoal(Mob rangedAttackMob, double moveSpeed, int attackInterval, float attackRadius) {
		this(rangedAttackMob, moveSpeed, attackInterval, attackInterval, attackRadius);
	}

	public RangedArrowAttackGoal(Mob rangedAttackMob, double moveSpeed, int minAttackInterval, int maxAttackInterval, float attackRadius) {
		if (!(rangedAttackMob instanceof ChunkCache)) {
			throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
		}
		this.rangedAttackMob = rangedAttackMob;
		this.mob = (EntityLiving)rangedAttackMob;
		this.moveSpeed = moveSpeed;
		this.minAttackInterval = minAttackInterval;
		this.maxAttackInterval = maxAttackInterval;
		this.attackRadius = attackRadius;
		this.attackRadiusSqr = attackRadius * attackRadius;
		this.setMutexBits(3);
	}

	@Override
	public boolean acquireTarget() {
		ChunkCache attackTarget = this.mob.getAttackTarget();
		if (attackTarget == null) {
			return false;
		}
		this.target = attackTarget;
		return true;
	}

	@Override
	public boolean canContinue() {
		// The goal also continues without a target while the navigator still has a path.
		return this.acquireTarget() || !this.mob.getNavigator().noPath();
	}

	@Override
	public void stop() {
		this.target = null;
		this.seeTime = 0;
		this.attackTime = ( -1);
	}

	@Override
	public void tick() {
		double distanceSq = this.mob.getDistanceSq(this.target.posX, this.target.boundingBox.minY, this.target.posZ);
		boolean canSee = this.mob.getEntitySenses().canSee(this.target);
		if (canSee) {
			++this.seeTime;
		} else {
			this.seeTime = 0;
		}
		// seeTime counts consecutive visible ticks, so the mob keeps moving even inside the radius
		// until the target has been in sight for 20 ticks in a row.
		if (distanceSq > this.attackRadiusSqr || this.seeTime < 20) {
			this.mob.getNavigator().tryMoveToEntity(this.target, this.moveSpeed);
		} else {
			this.mob.getNavigator().clearPath();
		}
		this.mob.getLookHelper().setLookPositionWithEntity(this.target, 30.0F, 30.0F);
		--this.attackTime;
		if (this.attackTime == 0) {
			// Skipping here leaves attackTime at 0, so the next tick drops it to -1 and the else
			// branch seeds a new delay.
			if (distanceSq > this.attackRadiusSqr || !canSee) {
				return;
			}
			float distanceRatio = MathHelper.sqrt(distanceSq) / this.attackRadius;
			float power = distanceRatio;
			// Power is clamped to 0.1–1; with radius 15 at distance 7.5 it is 0.5.
			if (distanceRatio < 0.1f) {
				power = 0.1f;
			}
			if (power > 1.0f) {
				power = 1.0f;
			}
			this.rangedAttackMob.attackEntityWithRangedAttack(this.target, power);
			// The delay uses the unclamped ratio: with min 20, max 60 and ratio 0.5 it is
			// floor(0.5*40+20) = 40 ticks.
			this.attackTime = MathHelper.floor(distanceRatio * (this.maxAttackInterval - this.minAttackInterval) + this.minAttackInterval);
		} else if (this.attackTime < 0) {
			float initialRatio = MathHelper.sqrt(distanceSq) / this.attackRadius;
			this.attackTime = MathHelper.floor(initialRatio * (this.maxAttackInterval - this.minAttackInterval) + this.minAttackInterval);
		}
	}

}
