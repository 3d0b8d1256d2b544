/*
 * Records what a pick landed on: a block with its coordinates and face, a miss, or an entity, each
 * with a hit position.
 */
package unnamed;

public class HitResult {

	public HitType type;
	public int x;
	public int y;
	public int z;
	public int face;
	public Vec3 pos;
	public Entity3 entity;

	public HitResult(int x, int y, int z, int face, Vec3 pos) {
		this(x, y, z, face, pos, true);
	}

	public HitResult(int x, int y, int z, int face, Vec3 pos, boolean hit) {
		this.type = hit ? HitType.BLOCK : HitType.MISS;
		this.x = x;
		this.y = y;
		this.z = z;
		this.face = face;
		// Builds the stored position from the components of pos rather than keeping the caller's
		// reference, unlike the entity constructor, which stores pos as given.
		this.pos = Vec3.create(pos.x, pos.y, pos.z);
	}

	/**
	 * Uses the entity's own position as the hit point; x, y, z and face keep their default 0 for
	 * entity hits.
	 */
	public HitResult(Entity3 entity) {
		this(entity, Vec3.create(entity.posX, entity.posY, entity.posZ));
	}

	public HitResult(Entity3 entity, Vec3 pos) {
		this.type = HitType.ENTITY;
		this.entity = entity;
		this.pos = pos;
	}

	public String toString() {
		return "HitResult{type=" + this.type + ", x=" + this.x + ", y=" + this.y + ", z=" + this.z
				+ ", f=" + this.face + ", pos=" + this.pos + ", entity=" + this.entity + '}';
	}
	
}
