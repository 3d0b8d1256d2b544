/*
 * Runs a pathing mob's per-tick AI. updateAITasks finds a target, repaths to it or strolls to a
 * spot picked by getBlockWeight, then steers along the path by turning at most 30 degrees a tick.
 * When there is no path, and on one tick in 100, it defers to the superclass AI and drops the
 * path. updateTask leashes the mob to a radius of 5 around its attacker. It also adds speedTask
 * once and removes it once the attack ends. Subclasses override shouldFlee, findTarget,
 * attackEntity, getBlockWeight and fleeFrom, which do nothing or return neutral values here.
 */
package unnamed;

import java.util.UUID;

public abstract class CreatureEntity extends ChunkCache {
	public static final UUID SPEED_MODIFIER_UUID = UUID.fromString("E199AD21-BA8A-4C53-8D13-6182D5C69D3A");
	/**
	 * A single shared instance under a fixed UUID, which updateAITasks later removes from the
	 * movement speed attribute.
	 */
	public static final AttributeModifier fleeingSpeedBonus = (new AttributeModifier(SPEED_MODIFIER_UUID,
			"Fleeing speed bonus", 2.0D, 2)).setSaved(false);

	private PathIterator path;
	protected Entity3 target;
	protected boolean fleeing;
	/**
	 * Counts down once per updateAITasks call; while it is positive it can also trigger a stroll.
	 */
	protected int fleeTimer;
	private BlockPos3 maxDistancePos = new BlockPos3(0, 0, 0);
	/**
	 * -1 means no leash, and isPositionSafe then accepts any position.
	 */
	private float maxDistance = -1;
	private Goal speedTask;
	/**
	 * Makes updateTask add speedTask once when an attack starts and remove it once when the attack
	 * ends.
	 */
	private boolean speedBonusApplied;
	private final FlossAnimation flossAnimation = new FlossAnimation();

	public CreatureEntity(World world) {
		super(world);
		speedTask = new TargetMoveTask(this, 1);
		tasks.addTask(8, new IdleFlossGoal(this));
	}

	protected boolean shouldFlee() {
		return false;
	}

	@Override
	protected void updateAITasks() {
		worldObj.profiler.startSection("ai");
		if (fleeTimer > 0) {
			// The bonus comes off on the very tick the timer reaches zero, not before.
			if (--fleeTimer == 0) {
				getAttributeInstance(Attributes.movementSpeed).removeModifier(fleeingSpeedBonus);
			}
		}
		fleeing = shouldFlee();
		float range = 16;
		if (target == null) {
			target = findTarget();
			if (target != null) {
				path = worldObj.findPath(this, target, range, true, false, false, true);
			}
		} else if (target.isAlive()) {
			// The distance to the target, named speed, is what attackEntity receives.
			float speed = target.getDistance(this);
			if (canSee(target)) {
				attackEntity(target, speed);
			}
		} else {
			target = null;
		}
		// A TrackedEntity target is dropped once the entity it wraps is dead, even if the target
		// itself is still alive.
		if (target instanceof TrackedEntity) {
			if (((TrackedEntity) target).target.isDead()) {
				target = null;
			}
		}
		worldObj.profiler.endSection();
		// Repaths when there is no path or on a 1-in-20 roll. Otherwise it strolls only while not
		// fleeing and entityAge < 100, on a 1-in-180 roll with no path, a 1-in-120 roll, or an
		// active fleeTimer.
		if (!fleeing && target != null && (path == null || rand.nextInt(20) == 0)) {
			path = worldObj.findPath(this, target, range, true, false, false, true);
		} else if (!fleeing && ((path == null && rand.nextInt(180) == 0) || rand.nextInt(120) == 0
				|| fleeTimer > 0) && entityAge < 100) {
			strollRandomly();
		}
		int baseY = MathHelper.floor(boundingBox.minY + 0.5);
		boolean inWater = isInWater();
		boolean inLava = isInLava();
		rotationPitch = 0;
		if (path != null && rand.nextInt(100) != 0) {
			worldObj.profiler.startSection("followpath");
			Vec3 point = path.getCurrentBounds(this);
			// The loop compares at the point's own height, so only horizontal distance counts;
			// with width 0.6, points closer than 1.2 are skipped.
			double minDistance = width * 2.0F;
			// skip path points that are already within reach
			while (point != null && point.distanceSquared(posX, point.y, posZ) < minDistance * minDistance) {
				path.advance();
				if (path.isFinished()) {
					point = null;
					path = null;
				} else {
					point = path.getCurrentBounds(this);
				}
			}
			needsJump = false;
			if (point != null) {
				double dx = point.x - posX;
				double dz = point.z - posZ;
				double dy = point.y - (double) baseY;
				// atan2 gives the heading in degrees from +x; subtracting 90 converts it to yaw.
				// For example dx=0, dz=1 gives 90-90=0, so the change is -rotationYaw, wrapped.
				float yawChange = MathHelper.wrapDegrees((float) (Math.atan2(dz, dx) * 180D / Math.PI) - 90 - rotationYaw);
				moveSpeed = (float) getAttributeInstance(Attributes.movementSpeed).getValue();
				// Caps turning at 30 degrees per tick, so a 75-degree turn takes three ticks.
				if (yawChange > 30) {
					yawChange = 30;
				}
				if (yawChange < -30) {
					yawChange = -30;
				}
				rotationYaw += yawChange;
				if (fleeing && target != null) {
					double targetDx = target.posX - posX;
					double targetDz = target.posZ - posZ;
					float oldYaw = rotationYaw;
					// While fleeing, the mob faces the target and splits its speed into strafe and
					// forward parts. When the path heading equals the target heading, angle is 90
					// degrees, so forward speed becomes 0 and strafe becomes -moveSpeed.
					rotationYaw = (float) (Math.atan2(targetDz, targetDx) * 180D / Math.PI) - 90;
					float angle = (oldYaw - rotationYaw + 90) * (float) Math.PI / 180;
					moveStrafing = -MathHelper.sin(angle) * moveSpeed * 1;
					moveSpeed = MathHelper.cos(angle) * moveSpeed * 1;
				}
				if (dy > 0) {
					needsJump = true;
				}
			}
			if (target != null) {
				faceEntity(target, 30, 30);
			}
			// hasPath reads the field, which the skip loop may just have cleared on the final
			// point.
			if (isCollidedHorizontally && !hasPath()) {
				needsJump = true;
			}
			// There is an 80% chance per tick to jump while in water or lava.
			if (rand.nextFloat() < 0.8F && (inWater || inLava)) {
				needsJump = true;
			}
			worldObj.profiler.endSection();
		} else {
			super.updateAITasks();
			// The path is dropped so the next tick picks a fresh one.
			path = null;
		}
	}

	protected void strollRandomly() {
		worldObj.profiler.startSection("stroll");
		int found = 0;
		int bestX = -1;
		int bestY = -1;
		int bestZ = -1;
		float bestWeight = -99999F;
		// There are ten samples within ±6 blocks horizontally and ±3 vertically. The strict >
		// keeps the earliest of equal weights, so with the default weight of 0 the first sample
		// wins.
		for (int attempt = 0; attempt < 10; attempt++) {
			int x = MathHelper.floor(posX + rand.nextInt(13) - 6);
			int y = MathHelper.floor(posY + rand.nextInt(7) - 3);
			int z = MathHelper.floor(posZ + rand.nextInt(13) - 6);
			float weight = getBlockWeight(x, y, z);
			if (weight > bestWeight) {
				bestWeight = weight;
				bestX = x;
				bestY = y;
				bestZ = z;
				found = 1;
			}
		}
		if (found != 0) {
			path = worldObj.findPath(this, bestX, bestY, bestZ, 10, true, false, false, true);
		}
		worldObj.profiler.endSection();
	}

	protected void attackEntity(Entity3 entity, float distance) {
	}

	public float getBlockWeight(int x, int y, int z) {
		return 0;
	}

	protected Entity3 findTarget() {
		return null;
	}

	@Override
	public boolean shouldExecute() {
		int x = MathHelper.floor(posX);
		int y = MathHelper.floor(boundingBox.minY);
		int z = MathHelper.floor(posZ);
		// A negative weight at the mob's feet stops the superclass check from passing.
		return super.shouldExecute() && getBlockWeight(x, y, z) >= 0;
	}

	// ////////////////////////////
	// / Getters and setters /
	// ////////////////////////////

	public FlossAnimation getFlossAnimation() {
		return flossAnimation;
	}

	public boolean hasPath() {
		return path != null;
	}

	public void setPath(PathIterator path) {
		this.path = path;
	}

	public Entity3 getTarget() {
		return target;
	}

	public void setTarget(Entity3 target) {
		this.target = target;
	}

	public boolean isCurrentPositionSafe() {
		return isPositionSafe(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ));
	}

	public boolean isPositionSafe(int x, int y, int z) {
		// Compares squares to avoid a square root: radius 5 gives 25, and a position exactly 5
		// away is not safe.
		return maxDistance == -1 ? true : maxDistancePos.distanceSquared(x, y, z) < maxDistance * maxDistance;
	}

	public void setMaxDistance(int x, int y, int z, int distance) {
		maxDistancePos.setPosition(x, y, z);
		maxDistance = distance;
	}

	public BlockPos3 getMaxDistancePos() {
		return maxDistancePos;
	}

	public float getMaxDistance() {
		return maxDistance;
	}

	public void resetMaxDistance() {
		this.maxDistance = -1;
	}

	public boolean hasMaxDistance() {
		return maxDistance != -1;
	}

	/**
	 * Keeps this mob near its attack target in the same world and lets go
	 * once the distance grows too large.
	 */
	@Override
	protected void updateTask() {
		super.updateTask();
		if (isBeingAttacked() && getAttackTarget() != null && getAttackTarget().worldObj == worldObj) {
			Entity3 attacker = getAttackTarget();
			// The leash centre follows the attacker's truncated position every tick.
			setMaxDistance((int) attacker.posX, (int) attacker.posY, (int) attacker.posZ, 5);
			float speed = getDistanceTo(attacker);
			// Mobs with fleeing enabled skip the chase and only break free beyond 10.
			if (this instanceof Fleeing && ((Fleeing) this).isFleeingEnabled()) {
				if (speed > 10) {
					breakFree(true, true);
				}
				return;
			}
			if (!speedBonusApplied) {
				tasks.addTask(2, speedTask);
				getNavigator().setAvoidSun(false);
				speedBonusApplied = true;
			}
			fleeFrom(speed);
			if (speed > 4) {
				getNavigator().setPath(attacker, 1.0D);
			}
			if (speed > 6) {
				// These are unit-vector parts scaled by their own magnitude. A pull straight along
				// x adds 0.4 to motionX, while a diagonal adds about 0.2 to each axis.
				double dx = (attacker.posX - posX) / speed;
				double dy = (attacker.posY - posY) / speed;
				double dz = (attacker.posZ - posZ) / speed;
				motionX += dx * Math.abs(dx) * 0.4D;
				motionY += dy * Math.abs(dy) * 0.4D;
				motionZ += dz * Math.abs(dz) * 0.4D;
			}
			if (speed > 10) {
				breakFree(true, true);
			}
		} else if (!isBeingAttacked() && speedBonusApplied) {
			speedBonusApplied = false;
			tasks.removeTask(speedTask);
			getNavigator().setAvoidSun(true);
			resetMaxDistance();
		}
	}

	protected void fleeFrom(float distance) {
	}
}
