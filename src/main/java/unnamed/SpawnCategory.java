/*
 * Lists the spawn categories, each fixing an entity class, an integer limit, the material passed
 * as spawn rule and two flags; only waterCreature uses WATER, the rest AIR, and creature alone is
 * both friendly and persistent.
 */
package unnamed;

public enum SpawnCategory
{
	/**
	 * monster is the only category with friendly set to false.
	 */
	monster(Monster.class, 70, Material.AIR, false, false),
	creature(Creature.class, 10, Material.AIR, true, true),
	ambient(Ambient.class, 15, Material.AIR, true, false),
	waterCreature(WaterCreature.class, 5, Material.WATER, true, false);
	
	private final Class entityClass;
	private final int limit;
	private final Material spawnRule;
	private final boolean friendly;
	private final boolean persistent;
	
	private SpawnCategory(Class entityClass, int limit, Material spawnRule, boolean friendly, boolean persistent)
	{
		this.entityClass = entityClass;
		this.limit = limit;
		this.spawnRule = spawnRule;
		this.friendly = friendly;
		this.persistent = persistent;
	}
	
	public Class getEntityClass() { return this.entityClass; }
	
	public int getLimit() { return this.limit; }
	
	public Material getSpawnRule() { return this.spawnRule; }
	
	public boolean isFriendly() { return this.friendly; }
	
	public boolean isPersistent() { return this.persistent; }
}
