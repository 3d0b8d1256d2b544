/*
 * Has an entity break the goal's block over 240 ticks while mobGriefing is on. Each update
 * advances a break stage from 0 to 10 that is sent to the world, with an occasional event. On HARD
 * difficulty the block is removed at tick 240. stop clears the stage by sending -1.
 */
package unnamed;

public class BreakDoorGoal extends Goal
{
	private int ticks;
	private int lastStage;

	public BreakDoorGoal(Entity entity)
	{
		super(entity);
		// -1 matches no stage, so the first update always sends one.
		lastStage = -1;
	}

	@Override
	public boolean canUse()
	{
		if(!super.canUse())
			return false;
		else
			return entity.worldObj.getGameRules().getBoolean("mobGriefing")
					&& !block.isBlocked((BlockAccess)entity.worldObj, blockX, blockY, blockZ);
	}

	@Override
	public void start()
	{
		super.start();
		ticks = 0;
	}

	@Override
	public boolean shouldContinue()
	{
		double dist = entity.distanceSq(blockX, blockY, blockZ);
		
		// Continues through tick 240 while the block is not blocked and the entity is within 2
		// blocks (squared distance under 4).
		return ticks <= 240 && !block.isBlocked((BlockAccess)entity.worldObj, blockX, blockY, blockZ) && dist < 4D;
	}

	@Override
	public void stop()
	{
		super.stop();
		entity.worldObj.updateStage(entity.getEntityId(), blockX, blockY, blockZ, -1);
	}

	@Override
	public void update()
	{
		super.update();
		// One chance in twenty per update.
		if(entity.getRandom().nextInt(20) == 0)
			entity.worldObj.worldEvent(1010, blockX, blockY, blockZ, 0);

		ticks++;
		// progress from 0 to 10 over 240 ticks
		int stage = (int)((float)ticks / 240F * 10F);

		if(stage != lastStage)
		{
			entity.worldObj.updateStage(entity.getEntityId(), blockX, blockY, blockZ, stage);
			lastStage = stage;
		}

		// Only on exactly tick 240; on other difficulties the block stays.
		if(ticks == 240 && entity.worldObj.difficulty == Difficulty.HARD)
		{
			entity.worldObj.removeBlock(blockX, blockY, blockZ);
			entity.worldObj.worldEvent(1012, blockX, blockY, blockZ, 0);
			entity.worldObj.worldEvent(2001, blockX, blockY, blockZ, Block.getIdFromBlock(block));
		}
	}
}
