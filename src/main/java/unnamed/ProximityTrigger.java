/*
 * Returns 15 while any entity of the configured target type in the block's bounding box is not
 * dead, else 0, and maps power to a 0/1 signal.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ProximityTrigger extends TriggerRule {
	private TargetType targetType;

	protected ProximityTrigger(String name, Material material, TargetType targetType) {
		super(name, material);
		this.targetType = targetType;
	}

	@Override
	protected int getInputSignal(int power) {
		// Any positive power becomes 1; zero or negative becomes 0.
		return power > 0 ? 1 : 0;
	}

	@Override
	protected int getOutputSignal(int signal) {
		// Only signal 1 gives full output 15; any other value gives 0.
		return signal == 1 ? 15 : 0;
	}

	@Override
	protected int checkTrigger(World world, int x, int y, int z) {
		List entities = null;
		if (this.targetType == TargetType.everything)
			entities = world.getEntitiesWithinAABBExcludingEntity((Entity3) null, this.getBoundingBox(x, y, z));
		if (this.targetType == TargetType.mobs)
			entities = world.getEntitiesWithinAABB(ChunkCache.class, this.getBoundingBox(x, y, z));
		if (this.targetType == TargetType.players)
			entities = world.getEntitiesWithinAABB(EntityPlayer.class, this.getBoundingBox(x, y, z));


		// If targetType matches none of the three cases, entities stays null and the result is 0.
		if (entities != null && !entities.isEmpty()) {
			Iterator iterator = entities.iterator();

			while(iterator.hasNext()) {
				Entity3 entity = (Entity3) iterator.next();

				// One entity that is not dead is enough; dead ones are skipped.
				if (!entity.isDead())
					return 15;
			}
		}

		return 0;
	}

}
